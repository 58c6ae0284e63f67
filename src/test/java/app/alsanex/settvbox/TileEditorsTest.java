/*
 * Drives the three tile editors through intents that carry "tileID", and checks what they write
 * into PreferenceStore and what TileActivity.createTileDrawable draws from it. Settings are keyed
 * by tile number plus a suffix, such as "7ImageOnTile", "7AppIconSize" and "7AppIconBGcolor".
 * PreferenceStore setters take the value first and the key second. An editor reports back by
 * finishing with RESULT_OK and a "TileID" extra. installApp gives test packages an icon that is
 * red above and blue below, so counting pixels along a bitmap's middle row shows how wide the icon
 * was drawn.
 */
package app.alsanex.settvbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Environment;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import app.alsanex.settvbox.views.ChangeTileToACustomTile;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;
import app.alsanex.settvbox.views.CreateTileFromImage;
import app.model.AppEntry;
import app.util.Helpers;
import app.widget.PreferenceStore;
import app.widget.TileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import launcher.utils.ColorUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPackageManager;

/** The three tile editors, started by intent with "tileID" as the launcher does, and the tile drawing. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TileEditorsTest extends AppTest {
    /**
     * Keys holding the last custom colour bars, in the order hue, saturation, value, alpha; the
     * tests index them the same way as the hValue, sValue, vValue and aValue bars.
     */
    private static final String[] PICK_COLOR = {"PickColorHue", "PickColorSaturation", "PickColorValue", "PickColorAlpha"};
    private PreferenceStore store;

    @Before
    public void firstRun() {
        store = new PreferenceStore(context);
        ColorUtils.initTiles(store); // as the launcher's first start does
    }

    private static Bitmap solid(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // eraseColor sets every pixel, which gives a known colour to compare with.
        bitmap.eraseColor(color);
        return bitmap;
    }

    /** An app whose icon is red on its upper two thirds and blue below; a blue landscape banner if asked. */
    private void installApp(String pkg, String label, boolean banner) {
        install(pkg, label, false);
        Bitmap icon = solid(96, 96, Color.RED);
        Paint blue = new Paint();
        blue.setColor(Color.BLUE);
        // The blue band covers rows 64 to 96, the lower third of the 96-pixel icon, and leaves
        // rows 0 to 63 red; a count of red pixels on a middle row therefore measures the icon's
        // drawn width.
        new Canvas(icon).drawRect(0, 64, 96, 96, blue);
        ShadowPackageManager packages = shadowOf(context.getPackageManager());
        packages.setApplicationIcon(pkg, new BitmapDrawable(context.getResources(), icon));
        if (banner) {
            // The same resource id is set as the app's banner and mapped to a 320x180 blue bitmap,
            // so loading the banner yields that picture.
            packages.getInternalMutablePackageInfo(pkg).applicationInfo.banner = 0x7f7f0001;
            packages.addDrawableResolution(pkg, 0x7f7f0001, new BitmapDrawable(context.getResources(), solid(320, 180, Color.BLUE)));
        }
    }

    private Intent editor(Class<?> type, int tileId, String bigOrSmall) {
        // Stores whether the tile is "Big" or "Small" under "<id>BigOrSmallTile" before the editor
        // starts; the tile id itself travels as a string extra.
        store.putString(bigOrSmall, tileId + "BigOrSmallTile");
        return new Intent(context, type).putExtra("tileID", "" + tileId);
    }

    private CreateTileFromApplicationIcon startIconEditor(int tileId, String bigOrSmall) throws InterruptedException {
        CreateTileFromApplicationIcon editor = start(CreateTileFromApplicationIcon.class, editor(CreateTileFromApplicationIcon.class, tileId, bigOrSmall));
        // The sleep-and-idle loop waits up to 30 seconds for the app list to reach the grid; the
        // assert after it reports a timeout instead of a later NullPointerException.
        for (long end = System.currentTimeMillis() + 30000; (editor.grid == null || editor.grid.getAdapter() == null) && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
            idle();
        }
        assertTrue("the apps reach the grid", editor.grid != null && editor.grid.getAdapter() != null);
        return editor;
    }

    /** Picks, in the editor's grid, the app or tile whose package, number or label is given. */
    private static void pick(GridView grid, List<AppEntry> entries, String text) {
        int position = indexOf(entries, text);
        assertTrue(text, position >= 0);
        // No view is passed, and the position is also used as the item id.
        grid.performItemClick(null, position, position);
        idle();
    }

    private static int indexOf(List<AppEntry> entries, String text) {
        // Matches an entry's name (a package or a number) or its label, both turned into strings
        // first, so a null field becomes "null" and never throws.
        for (int i = 0; i < entries.size(); i++) if (text.equals("" + entries.get(i).name) || text.equals("" + entries.get(i).label)) return i;
        return -1;
    }

    private static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        idle();
    }

    private static void assertReturned(Activity editor, int tileId) {
        assertTrue(editor.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(editor).getResultCode());
        // The tile id comes back as a string under "TileID", with a capital T unlike the "tileID"
        // extra sent in.
        assertEquals("" + tileId, shadowOf(editor).getResultIntent().getStringExtra("TileID"));
    }

    /** The picture of one state: 0 pressed, 1 focused, 2 default. */
    private static Bitmap state(Drawable tile, int index) {
        // Assumes the tile is a StateListDrawable whose states are BitmapDrawables.
        return ((BitmapDrawable) ((StateListDrawable) tile).getStateDrawable(index)).getBitmap();
    }

    private Bitmap tile(int tileId) {
        return state(TileActivity.createTileDrawable(tileId, context), 2);
    }

    private void setTile(int tileId, String bigOrSmall, String image, int color, String size) {
        // Writes a tile's settings directly, so the drawing tests need no editor.
        store.putString(bigOrSmall, tileId + "BigOrSmallTile");
        store.putString(image, tileId + "ImageOnTile");
        store.putInt(color, tileId + "AppIconBGcolor");
        store.putString(size, tileId + "AppIconSize");
    }

    /** How many pixels of the middle row have the colour. */
    private static int width(Bitmap bitmap, int color) {
        int count = 0;
        // Only exact colour matches on row height / 2 are counted, so blended edge pixels do not
        // count.
        for (int x = 0; x < bitmap.getWidth(); x++) if (bitmap.getPixel(x, bitmap.getHeight() / 2) == color) count++;
        return count;
    }

    @Test
    public void appIconEditorSavesTheChosenLookOnOk() throws Exception {
        installApp("com.example.red", "Red", false);
        installApp("com.example.hidden", "Hidden", false);
        store.putString("com.example.hidden", "HiddenAppsList");
        CreateTileFromApplicationIcon editor = startIconEditor(7, "Small");
        // A package stored under "HiddenAppsList" is left out of the grid.
        assertEquals(-1, indexOf(editor.apps, "com.example.hidden"));
        assertEquals(View.GONE, editor.findViewById(R.id.progressBar1).getVisibility());
        // Builds one grid cell directly to compare its label size with TextAppearance_Large.
        View item = editor.grid.getAdapter().getView(indexOf(editor.apps, "Red"), null, editor.grid);
        TextView large = new TextView(editor);
        large.setTextAppearance(android.R.style.TextAppearance_Large);
        assertEquals("drawer text size \"Large\"", large.getTextSize(), ((TextView) item.findViewById(R.id.item_app_label)).getTextSize(), 0);

        // Picking an app writes defaults at once, before OK: the package as image, "Grande" as
        // size and the icon's dominant colour, red here, as background.
        pick(editor.grid, editor.apps, "com.example.red");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("com.example.red", store.getString("7ImageOnTile"));
        assertEquals("Grande", store.getString("7AppIconSize"));
        assertEquals(Color.RED, store.getInt("7AppIconBGcolor"));
        ImageView preview = dialog.findViewById(R.id.imagePreview);
        // The point (20, 141) is one the test expects to show the background rather than the icon.
        assertEquals(Color.RED, state(preview.getDrawable(), 2).getPixel(20, 141));

        // Position 2 of the colour spinner shows the HSVA bars; hue 120 with full saturation,
        // value and alpha gives pure green.
        select(dialog.findViewById(R.id.spinnerBgColor), 2);
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.hsva_bars).getVisibility());
        int[] bars = {R.id.hValue, R.id.sValue, R.id.vValue, R.id.aValue}, green = {120, 100, 100, 255};
        for (int i = 0; i < 4; i++) ((SeekBar) dialog.findViewById(bars[i])).setProgress(green[i]);
        assertEquals(Color.GREEN, ((ColorDrawable) preview.getBackground()).getColor());

        // OK stores the colour, saves the bar values under PICK_COLOR, writes the package to
        // "7AppList" and closes the dialog.
        dialog.findViewById(R.id.OK).performClick();
        idle();
        assertEquals(Color.GREEN, store.getInt("7AppIconBGcolor"));
        for (int i = 0; i < 4; i++) assertEquals(green[i], store.getInt(PICK_COLOR[i]));
        assertEquals("com.example.red", store.getString("7AppList"));
        assertFalse(dialog.isShowing());
        assertReturned(editor, 7);
    }

    @Test
    public void cancelRestoresThePreviousTileAndTheBarsStartFromTheLastCustomColour() throws Exception {
        installApp("com.example.red", "Red", false);
        // Tile 8 already has a look that Cancel must bring back.
        setTile(8, "Small", "com.example.old", Color.BLUE, "médio");
        int[] blue = {240, 100, 100, 255};
        // The last custom colour is blue: hue 240, full saturation, value and alpha.
        for (int i = 0; i < 4; i++) store.putInt(blue[i], PICK_COLOR[i]);
        CreateTileFromApplicationIcon editor = startIconEditor(8, "Small");
        pick(editor.grid, editor.apps, "com.example.red");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("com.example.red", store.getString("8ImageOnTile"));
        select(dialog.findViewById(R.id.spinnerBgColor), 2);
        // The bars start from the saved values, not from defaults.
        assertEquals(240, ((SeekBar) dialog.findViewById(R.id.hValue)).getProgress());
        assertEquals(Color.BLUE, ((ColorDrawable) dialog.findViewById(R.id.imagePreview).getBackground()).getColor());

        // Cancel restores the three values the pick overwrote and leaves "8AppList" unset, yet the
        // editor still returns RESULT_OK with the tile id.
        dialog.findViewById(R.id.CANCEL).performClick();
        idle();
        assertEquals("com.example.old", store.getString("8ImageOnTile"));
        assertEquals(Color.BLUE, store.getInt("8AppIconBGcolor"));
        assertEquals("médio", store.getString("8AppIconSize"));
        assertNull(store.getString("8AppList"));
        assertReturned(editor, 8);
    }

    @Test
    public void landscapeBannerOnABigTileIsSavedAtOnce() throws Exception {
        installApp("com.example.banner", "Banner", true);
        installApp("com.example.plain", "Plain", false);
        CreateTileFromApplicationIcon editor = startIconEditor(9, "Big");
        pick(editor.grid, editor.apps, "com.example.banner");
        assertEquals("com.example.banner", store.getString("9ImageOnTile"));
        assertEquals("banner", store.getString("9AppIconSize"));
        assertEquals(0, store.getInt("9AppIconBGcolor"));
        assertEquals("com.example.banner", store.getString("9AppList"));
        assertReturned(editor, 9);

        // an app without a banner: the dialog, even on a big tile
        CreateTileFromApplicationIcon second = startIconEditor(10, "Big");
        pick(second.grid, second.apps, "com.example.plain");
        // Without a banner the default "Grande" size is written and the editor stays open.
        assertEquals("Grande", store.getString("10AppIconSize"));
        assertFalse(second.isFinishing());
    }

    @Test
    public void sizeAndColourChoicesRewriteThePreviewOncePerChange() throws Exception {
        installApp("com.example.red", "Red", false);
        CreateTileFromApplicationIcon editor = startIconEditor(7, "Small");
        pick(editor.grid, editor.apps, "com.example.red");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ImageView preview = dialog.findViewById(R.id.imagePreview);
        Spinner size = dialog.findViewById(R.id.spinnerIconSize);
        Spinner colour = dialog.findViewById(R.id.spinnerBgColor);

        select(colour, 1);
        // Position 1 stores the icon's average colour: two thirds red and one third blue give
        // about 255 * 2 / 3 = 170 red and 255 / 3 = 85 blue; the delta of 3 allows for rounding.
        int average = store.getInt("7AppIconBGcolor");
        assertEquals(170, Color.red(average), 3);
        assertEquals(85, Color.blue(average), 3);
        // Only indexes 5 to 8 are read; they are the fixed colours for those spinner positions,
        // and the zeros before them fill the array.
        int[] colours = {0, 0, 0, 0, 0, Color.GRAY, 0xff2d2d2d, Color.WHITE, Color.BLACK};
        for (int position = 5; position <= 8; position++) {
            select(colour, position);
            assertEquals(colours[position], store.getInt("7AppIconBGcolor"));
            assertEquals(colours[position], state(preview.getDrawable(), 2).getPixel(20, 141));
        }
        // Position 4 picks a random opaque colour; choosing it again keeps the colour, and only
        // the "Outra cor" button picks a new one.
        select(colour, 4);
        int random = store.getInt("7AppIconBGcolor");
        assertEquals(255, Color.alpha(random));
        colour.getOnItemSelectedListener().onItemSelected(colour, null, 4, 4); // the same choice again
        assertEquals(random, store.getInt("7AppIconBGcolor"));
        clickText(dialog.getWindow().getDecorView(), "Outra cor");
        assertNotEquals(random, store.getInt("7AppIconBGcolor"));
        assertEquals(store.getInt("7AppIconBGcolor"), state(preview.getDrawable(), 2).getPixel(20, 141));
        // Position 0 returns to the icon's dominant colour and hides the refresh button, and
        // position 3 stores 0 for no colour.
        select(colour, 0);
        assertEquals(Color.RED, store.getInt("7AppIconBGcolor"));
        assertEquals(View.GONE, dialog.findViewById(R.id.refreshRandom).getVisibility());
        select(colour, 3);
        assertEquals(0, store.getInt("7AppIconBGcolor"));

        // Size names by spinner position, with the red width each one draws on the middle row:
        // "Grande" gives 174 and "filltile" 282, the full width of a small tile.
        String[] names = {"pequeno", "médio", "Grande", "extra grande", "filltile"};
        int[] widths = {141, 155, 174, 211, 282};
        // Position 2 is visited last, so the repeat check below follows a real selection of 2.
        for (int position : new int[]{0, 1, 3, 4, 2}) {
            select(size, position);
            assertEquals(names[position], store.getString("7AppIconSize"));
            assertEquals(names[position], widths[position], width(state(preview.getDrawable(), 2), Color.RED));
        }
        // The marker value shows that choosing the current size again writes nothing.
        store.putString("unchanged", "7AppIconSize");
        size.getOnItemSelectedListener().onItemSelected(size, null, 2, 2); // the same choice again
        assertEquals("unchanged", store.getString("7AppIconSize"));
    }

    @Test
    public void imageBrowserStoresTheChosenPicture() throws Exception {
        File photos = new File(Environment.getExternalStorageDirectory(), "photos");
        photos.mkdirs();
        File picture = new File(photos, "pic.PNG");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // The picture is written under external storage in "photos", next to a text file.
            solid(1132, 564, Color.MAGENTA).compress(Bitmap.CompressFormat.PNG, 100, out); // twice the big frame
        }
        // Opening this file, which is not an image, must not close the browser.
        new File(photos, "notes.txt").createNewFile();

        CreateTileFromImage browser = start(CreateTileFromImage.class, editor(CreateTileFromImage.class, 11, "Big"));
        // The root listing has no "../" entry; inside a folder it comes first.
        assertFalse(browser.entries.contains("../"));
        open(browser, "photos/");
        assertEquals("../", browser.entries.get(0));
        open(browser, "notes.txt");
        assertFalse(browser.isFinishing());
        open(browser, "../");
        assertTrue(browser.entries.contains("photos/"));
        open(browser, "photos/");
        // Back inside a folder goes up one level; only at the root does it close the browser.
        browser.onBackPressed();
        assertTrue(browser.entries.contains("photos/"));
        assertFalse(browser.isFinishing());
        browser.onBackPressed();
        assertTrue("Back at the root closes", browser.isFinishing());

        browser = start(CreateTileFromImage.class, editor(CreateTileFromImage.class, 11, "Big"));
        open(browser, "photos/");
        // Picking the picture saves its path, size "image" and colour 0, then returns the tile id.
        open(browser, "pic.PNG");
        assertEquals(picture.getPath(), store.getString("11ImageOnTile"));
        assertEquals("image", store.getString("11AppIconSize"));
        assertEquals(0, store.getInt("11AppIconBGcolor"));
        assertReturned(browser, 11);

        Bitmap drawn = tile(11);
        // The big tile is 566 wide, and the magenta picture fills it up to near its corners, at
        // (1, 1) and (564, 280).
        assertEquals(566, drawn.getWidth());
        assertEquals(Color.MAGENTA, drawn.getPixel(1, 1));
        assertEquals(Color.MAGENTA, drawn.getPixel(564, 280));
    }

    private static void open(CreateTileFromImage browser, String entry) {
        // Entries must match exactly, including the trailing "/" of folder names.
        int position = browser.entries.indexOf(entry);
        assertTrue(entry, position >= 0);
        browser.getListView().performItemClick(null, position, position);
        idle();
    }

    @Test
    public void builtInTileStoresItsDrawableName() {
        ChangeTileToACustomTile picker = start(ChangeTileToACustomTile.class, editor(ChangeTileToACustomTile.class, 12, "Big"));
        assertShowsSorted(picker);
        // The big set lists its tiles by number; no entry is labelled "Show Box".
        assertTrue(indexOf(picker.tiles, "2130837833") >= 0);
        assertEquals(-1, indexOf(picker.tiles, "Show Box"));
        // A leftover "Grande" size must not shrink the built-in picture: the tile is still drawn
        // full width, 566, with the expected colour at (2, 2).
        store.putString("Grande", "12AppIconSize"); // left by the tile's earlier app
        pick(picker.tileGrid, picker.tiles, "2130837833");
        assertEquals("_cinema_small", store.getString("12ImageOnTile"));
        assertEquals(0, store.getInt("12AppIconBGcolor"));
        assertReturned(picker, 12);
        Bitmap drawn = tile(12);
        assertEquals(566, drawn.getWidth());
        assertEquals("filling the tile", 0xff670799, drawn.getPixel(2, 2));

        // the small set, with its extras when one of the listed packages is installed
        install("com.mobdro.android", "Mobdro", false);
        picker = start(ChangeTileToACustomTile.class, editor(ChangeTileToACustomTile.class, 13, "Small"));
        assertShowsSorted(picker);
        assertTrue(indexOf(picker.tiles, "Mobdro") >= 0);
        assertEquals(-1, indexOf(picker.tiles, "2130837833"));
    }

    /** The grid shows the picker's tiles sorted by label. */
    private static void assertShowsSorted(ChangeTileToACustomTile picker) {
        List<AppEntry> sorted = new ArrayList<>(picker.tiles);
        // Collections.sort uses AppEntry's natural order; assertSame then checks that the grid
        // holds those same objects, not copies, in that order.
        Collections.sort(sorted);
        assertEquals(sorted.size(), picker.tileGrid.getCount());
        for (int i = 0; i < sorted.size(); i++) assertSame(sorted.get(i), picker.tileGrid.getItemAtPosition(i));
    }

    @Test
    public void tileDrawableDrawsIconsBannersAndPlaceholders() {
        installApp("com.example.red", "Red", true);
        // Colour 0 leaves the background transparent, and "Grande" draws the icon 174 pixels wide,
        // as in the editor preview.
        setTile(1, "Small", "com.example.red", 0, "Grande");
        Bitmap small = tile(1);
        assertEquals(282, small.getWidth());
        assertEquals("no colour: transparent", 0, small.getPixel(20, 141));
        assertEquals(174, width(small, Color.RED));

        setTile(2, "Small", "com.example.red", Color.YELLOW, "pequeno");
        Bitmap coloured = tile(2);
        // On a coloured tile the edge pixel shows the frame colour while the inside shows yellow,
        // and "pequeno" draws the icon 141 wide.
        assertEquals(0xffbdbdbd, coloured.getPixel(1, 141));
        assertEquals(Color.YELLOW, coloured.getPixel(20, 141));
        assertEquals(141, width(coloured, Color.RED));

        // With size "banner" the blue banner covers the whole picture and the yellow is not seen;
        // the pressed state draws the frame over it.
        setTile(3, "Big", "com.example.red", Color.YELLOW, "banner");
        StateListDrawable banner = TileActivity.createTileDrawable(3, context);
        assertEquals(Color.BLUE, state(banner, 2).getPixel(1, 1));
        assertEquals(Color.BLUE, state(banner, 2).getPixel(283, 141));
        assertEquals("pressed: the frame over the picture", 0xffbdbdbd, state(banner, 0).getPixel(1, 1));

        // Any size other than "banner" draws the icon even when the app has a banner; at "extra
        // grande" the middle row of this Big tile carries a 211-pixel blue run, the same width red
        // shows in the small preview.
        setTile(4, "Big", "com.example.red", Color.YELLOW, "extra grande");
        assertEquals(211, width(tile(4), Color.BLUE));
        assertEquals(Color.YELLOW, tile(4).getPixel(20, 141));

        // An uninstalled package draws the _removed placeholder at its intrinsic width.
        setTile(5, "Small", "com.example.gone", 0, "Grande");
        StateListDrawable removed = TileActivity.createTileDrawable(5, context);
        assertEquals(context.getResources().getDrawable(R.drawable._removed).getIntrinsicWidth(), removed.getStateDrawable(2).getIntrinsicWidth());
        assertEquals(0xff757575, state(removed, 2).getPixel(5, 5));
    }

    @Test
    public void dominantColourSkipsGreysAndFallsBackToTheAverage() {
        Bitmap bitmap = solid(10, 10, Color.rgb(120, 121, 119)); // grey: R within 1 of G and of B
        for (int x = 0; x < 10; x++) bitmap.setPixel(x, 0, Color.GREEN); // R equals B, yet not grey
        // Only three dark blue pixels, against ten green ones.
        for (int x = 0; x < 3; x++) bitmap.setPixel(x, 1, Color.rgb(20, 30, 90));
        // Green wins as the most frequent colour that is not grey.
        assertEquals(Color.GREEN, CreateTileFromApplicationIcon.dominantColor(bitmap));
        // Alpha is dropped, so half-transparent red comes back as opaque red.
        assertEquals("opaque", Color.RED, CreateTileFromApplicationIcon.dominantColor(solid(3, 1, Color.argb(128, 255, 0, 0))));

        // With only greys, dominantColor falls back to averageColor: (100 + 200) / 2 = 150, and
        // (100 + 201) / 2 = 150.5, which comes out as 150.
        Bitmap greys = solid(2, 1, Color.rgb(100, 100, 100));
        greys.setPixel(1, 0, Color.rgb(200, 201, 200));
        assertEquals(Color.rgb(150, 150, 150), Helpers.averageColor(greys));
        assertEquals(Helpers.averageColor(greys), CreateTileFromApplicationIcon.dominantColor(greys));
    }
}
