/*
 * Robolectric tests of the launcher's home screen. They cover the app buttons, the quick-launch
 * panel, the clock, the banners fed from the realtime database, the admin dialog, each entry of
 * the settings menu, and the defaults written on first run. Most tests begin with startHome and
 * reach settings through settingsMenu. Results are then checked in PREFERENCE_DATA, in started
 * intents, and in the latest dialog or toast. Main-thread work is flushed by idling the looper.
 * Work done on another thread is awaited by polling with short sleeps, for at most 30 seconds.
 */
package app.alsanex.settvbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Looper;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import app.alsanex.settvbox.listeners2.EmptyHolder;
import app.alsanex.settvbox.manager.CustomDigitalClock;
import app.alsanex.settvbox.views.ClockFullScreen;
import app.alsanex.settvbox.views.ExportLauncherConfiguration;
import app.alsanex.settvbox.views.ImportLauncherConfiguration;
import app.alsanex.settvbox.views.SetWallpaper;
import app.notifications.dialogs.SecurityDialog;

import com.google.firebase.database.FirebaseDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class HomeScreenTest extends AppTest {

    /**
     * This is the same preferences file that login writes, so the tests read back exactly what the
     * activities saved.
     */
    SharedPreferences prefs() {
        return context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE);
    }

    /**
     * Turns on the leanback system feature, so the app sees a TV device. It must be called before
     * startHome for the home screen to see it.
     */
    static void tv() {
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.software.leanback", true);
    }

    /**
     * Moves the paused looper's clock forward by the given number of seconds and runs every
     * delayed task that falls due, such as clock ticks and banner auto-scroll.
     */
    static void idleFor(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Opens the settings menu through the admin dialog and returns it. */
    static Dialog settingsMenu(MainActivity main) {
        // The menu sits behind the admin dialog, so passSecurity answers with the right pair
        // before the menu dialog is fetched.
        main.showSettingsOptions(null);
        passSecurity();
        return ShadowDialog.getLatestDialog();
    }

    /** Waits for a background task (AsyncTask, loader thread) to finish the activity. */
    static void waitUntilFinishing(Activity activity) throws InterruptedException {
        // Each pass idles the main looper, so results posted by the worker reach the activity,
        // then sleeps 10 ms to give the worker time to run. After 30 seconds the loop stops and
        // the assertion fails.
        for (long end = System.currentTimeMillis() + 30000; !activity.isFinishing() && System.currentTimeMillis() < end; ) {
            idle();
            Thread.sleep(10);
        }
        assertTrue(activity.isFinishing());
    }

    static File imageIn(File folder, String name) throws Exception {
        // The bitmap is 40 by 20, so the wallpaper test can recognise it later by its width of 40.
        // PNG is lossless, so the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        File file = new File(folder, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    @Test
    public void appButtonsLaunchTheInstalledAppOrSayItIsMissing() {
        MainActivity main = startHome();
        install("com.google.android.youtube.tv", "YouTube", true);
        // SmartTv was installed with a plain launcher activity and YouTube with a leanback one;
        // each button launches its own package, and YouTube's intent carries the leanback
        // category.
        main.onSmartApp(null);
        assertEquals("com.techappsystem.wifismarttv", nextStarted(main).getComponent().getPackageName());
        main.onYoutubeApp(null);
        Intent youtube = nextStarted(main);
        assertEquals("com.google.android.youtube.tv", youtube.getComponent().getPackageName());
        assertTrue(youtube.hasCategory(Intent.CATEGORY_LEANBACK_LAUNCHER));

        main.onNetFlixApp(null);
        // NetFlix is never installed, so nothing is started and an alert with this message is
        // shown instead.
        assertNull(nextStarted(main));
        assertEquals("O NetFlix não está instalado, entre em contato com o suporte.", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void quickLaunchOpensOnFocusAndClosesOnFocusOrTouch() {
        MainActivity main = startHome();
        View panel = main.findViewById(R.id.QuickLaunchMainContainter);
        View open = main.findViewById(R.id.openQuickLaunch2);
        // The focus listener is called directly rather than by moving focus, which triggers the
        // panel without any key events.
        open.getOnFocusChangeListener().onFocusChange(open, true);
        assertEquals(View.VISIBLE, panel.getVisibility());
        View close = main.findViewById(R.id.CloseQuickLaunch);
        close.getOnFocusChangeListener().onFocusChange(close, true);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.openQuickLaunch).getVisibility());

        open.getOnFocusChangeListener().onFocusChange(open, true);
        View screen = main.findViewById(R.id.touchInterceptor);
        // A touch down at (10, 10) on touchInterceptor also closes the open panel, and it sets the
        // static quickViewVisible back to 0.
        screen.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertEquals(0, MainActivity.quickViewVisible);
    }

    @Test
    public void clockTicksAndOpensTheFullScreenClockWhenNoClockAppIsThere() {
        MainActivity main = startHome();
        CustomDigitalClock clock = main.findViewById(R.id.clock);
        // The pattern needs two digits, a colon and two digits at the start, and allows anything
        // after them.
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d.*"));
        // The text is cleared, and after one more second it is filled again, which shows the clock
        // rewrites itself on a timer rather than once at start.
        clock.setText("");
        idleFor(1);
        assertTrue(clock.getText().toString().matches("\\d\\d:\\d\\d.*"));

        main.clickClock(null);
        // With no clock app installed, the full-screen clock is started for a result; that result
        // is handed back below so the home layout becomes visible again.
        Intent full = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ClockFullScreen.class.getName(), full.getComponent().getClassName());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.activity_home).getVisibility());

        // The font is saved before the screen is built, so the full-screen clock picks it up on
        // create and its typeface differs from the default.
        prefs().edit().putString("0dcFont", "Digital").commit();
        // The full-screen clock and its date line each register one observer on Settings.System,
        // so the count rises by 2 on open and drops back once destroy has run.
        int observers = settingsObservers();
        ActivityController<ClockFullScreen> controller = Robolectric.buildActivity(ClockFullScreen.class, full).setup();
        ClockFullScreen screen = controller.get();
        idle();
        TextView fullClock = screen.findViewById(R.id.clock);
        assertNotEquals(Typeface.DEFAULT, fullClock.getTypeface());
        assertTrue(findDateLine(screen.getWindow().getDecorView()).contains("DE"));
        assertEquals(observers + 2, settingsObservers());
        screen.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        main.onActivityResult(31037, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        assertEquals(View.VISIBLE, main.findViewById(R.id.activity_home).getVisibility());
        // The clock and date views let go of the settings observer when their screen closes.
        controller.pause().stop().destroy();
        assertEquals(observers, settingsObservers());

        // Once a desk clock app is installed, clickClock launches that app instead of the
        // full-screen clock.
        install("com.google.android.deskclock", "Relógio", false);
        main.clickClock(null);
        assertEquals("com.google.android.deskclock", nextStarted(main).getComponent().getPackageName());
    }

    int settingsObservers() {
        return shadowOf(context.getContentResolver()).getContentObservers(Settings.System.CONTENT_URI).size();
    }

    /**
     * Works like findText but matches the CustomDigitalData type instead of a text, and it ignores
     * visibility.
     */
    static String findDateLine(View root) {
        if (root instanceof app.alsanex.settvbox.manager.CustomDigitalData) return ((TextView) root).getText().toString();
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                String found = findDateLine(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void clockSettingsSaveSizeAndFontAndSizeZeroHidesTheClock() {
        MainActivity main = startHome();
        CustomDigitalClock clock = main.findViewById(R.id.clock);
        // When no size has been saved, the clock starts invisible and the clockSettings entry is
        // shown in its place.
        assertEquals(View.INVISIBLE, clock.getVisibility());
        main.changeTopRightClockSettings(null);
        Dialog config = ShadowDialog.getLatestDialog();
        Spinner size = config.findViewById(R.id.spinnerFontSize);
        // Spinner position 13 is stored as a size of 120, and font position 1 as "Digital".
        size.setSelection(13);
        ((Spinner) config.findViewById(R.id.spinnerFont)).setSelection(1);
        config.findViewById(R.id.OK).performClick();
        assertEquals(120, prefs().getInt("0dcClockSize", 0));
        assertEquals("Digital", prefs().getString("0dcFont", null));
        assertEquals(View.VISIBLE, clock.getVisibility());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.clockSettings).getVisibility());

        main.changeTopRightClockSettings(null);
        // "Remover widget" saves a size of 0, which hides the clock again and brings back the
        // clockSettings entry.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remover widget");
        assertEquals(0, prefs().getInt("0dcClockSize", -1));
        assertEquals(View.INVISIBLE, clock.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.clockSettings).getVisibility());
    }

    @Test
    public void bannersShowOneDotEachAndAutoScrollWraps() {
        // The list is written before startHome, so the listener attached during setup receives
        // three entries. Each entry gets one dot; the current dot is filled and the others are
        // outlined.
        FirebaseDatabase.getInstance().getReference().child("Banners").setValue(List.of("promo1.png", "promo2.png", "promo3.png"));
        MainActivity main = startHome();
        assertEquals(View.VISIBLE, main.viewPager.getVisibility());
        assertEquals(3, main.dotsLayout.getChildCount());
        assertEquals(R.drawable.shape_circle, dot(main, 0));
        assertEquals(R.drawable.shape_circle_outline, dot(main, 1));
        // A new list replaces the previous one's auto-scroll cycle.
        FirebaseDatabase.getInstance().getReference().child("Banners").setValue(List.of("promo4.png", "promo5.png", "promo6.png"));
        idle();

        // The positions checked below assume only one auto-scroll cycle is running. After 9
        // seconds the pager shows item 1, and 16 seconds later it has moved past the last item
        // back to 0, with the filled dot following it.
        idleFor(9);
        assertEquals(1, main.viewPager.getCurrentItem());
        assertEquals(R.drawable.shape_circle, dot(main, 1));
        assertEquals(R.drawable.shape_circle_outline, dot(main, 0));
        idleFor(16);
        assertEquals(0, main.viewPager.getCurrentItem());
        assertEquals(R.drawable.shape_circle, dot(main, 0));
    }

    static int dot(MainActivity main, int index) {
        // Gets the drawable resource each dot image was made from, which tells a filled dot from
        // an outlined one.
        return shadowOf(((ImageView) main.dotsLayout.getChildAt(index)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void noBannersLeavePagerAndDotsHidden() {
        MainActivity main = startHome();
        // With no Banners node, the pager and the dots are both GONE and no dot views exist.
        assertEquals(View.GONE, main.viewPager.getVisibility());
        assertEquals(View.GONE, main.dotsLayout.getVisibility());
        assertEquals(0, main.dotsLayout.getChildCount());
    }

    @Test
    public void adminDialogRefusesEmptyOrWrongPairsAndRunsTheActionForTheRightOne() {
        MainActivity main = startHome();
        // The app list sits behind the admin dialog. The answers are checked in order: an empty
        // admin, then a right admin with an empty password, then a wrong password. Each gives its
        // own toast, keeps the dialog open and starts nothing.
        main.showApps(null);
        SecurityDialog dialog = (SecurityDialog) ShadowDialog.getLatestDialog();
        answerSecurity("", "");
        assertEquals("Digite o admin", ShadowToast.getTextOfLatestToast());
        answerSecurity(dialog.admin, "");
        assertEquals("Digite a senha", ShadowToast.getTextOfLatestToast());
        answerSecurity(dialog.admin, dialog.password + "x");
        assertEquals("Admin ou senha errados", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertNull(nextStarted(main));

        // The right pair closes the dialog and starts AppsListActivity for a result.
        answerSecurity(dialog.admin, dialog.password);
        assertFalse(dialog.isShowing());
        assertEquals(".views.AppsListActivity", shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getShortClassName());
    }

    @Test
    public void appearanceSavesTileTextDrawerTextAndColumns() {
        MainActivity main = startHome();
        // The spinner positions are stored as follows: tile size position 3 becomes "No text",
        // drawer text position 0 becomes "Small", and columns position 4 becomes 5 columns.
        clickText(settingsMenu(main).getWindow().getDecorView(), "Aparência");
        Dialog appearance = ShadowDialog.getLatestDialog();
        ((Spinner) appearance.findViewById(R.id.spinnerTileFontSize)).setSelection(3);
        ((Spinner) appearance.findViewById(R.id.spinnerAppDrawerFontSize)).setSelection(0);
        ((Spinner) appearance.findViewById(R.id.spinnerAppDrawerColumns)).setSelection(4);
        appearance.findViewById(R.id.OK).performClick();
        assertEquals("No text", prefs().getString("dynamic_gridview_textsize", null));
        assertEquals("Small", prefs().getString("mainAppDraw_gridview_textsize", null));
        assertEquals(5, prefs().getInt("NumberofAppDrawerColumns", 0));
        assertFalse(appearance.isShowing());
    }

    @Test
    public void wallpaperOffTvAsksTheMethodAndBecomesTheSystemWallpaper() throws Exception {
        MainActivity main = startHome();
        clickText(settingsMenu(main).getWindow().getDecorView(), "Papel de parede");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Definir papel de parede");
        // On a device without leanback, a permission request comes first. The method dialog then
        // stores "No manipulation" as method2 and opens the picker.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(main).getNextStartedActivityForResult().intent.getAction());
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "No manipulation");
        assertEquals("method2", prefs().getString("SetWallpaperMethod", null));
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SetWallpaper.class.getName(), picker.getComponent().getClassName());

        // The image is written to the storage root, which the picker lists first, so its label can
        // be clicked straight away.
        File image = imageIn(Environment.getExternalStorageDirectory(), "praia.png");
        SetWallpaper wallpaper = start(SetWallpaper.class, picker);
        wallpaper.getListView().performItemClick(null, wallpaper.labels.indexOf("praia.png"), 0);
        WallpaperManager system = WallpaperManager.getInstance(context);
        // The wallpaper is applied on another thread, so the test polls the system wallpaper
        // bitmap for up to 30 seconds.
        for (long end = System.currentTimeMillis() + 30000; shadowOf(system).getBitmap(WallpaperManager.FLAG_SYSTEM) == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(10);
        }
        assertEquals(image.getPath(), prefs().getString("wallpaper_location", null));
        // A width of 40 matches the file that was written, so the chosen image became the system
        // wallpaper.
        assertEquals(40, shadowOf(system).getBitmap(WallpaperManager.FLAG_SYSTEM).getWidth());
    }

    @Test
    public void wallpaperOnTvGoesStraightToThePickerAndBecomesTheHomeBackground() throws Exception {
        // On TV the method question is skipped. The picker stores the path and finishes with a
        // result, and that result, passed to the home screen under code 101, sets the layout's
        // background.
        tv();
        MainActivity main = startHome();
        clickText(settingsMenu(main).getWindow().getDecorView(), "Papel de parede");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Definir papel de parede");
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(SetWallpaper.class.getName(), picker.getComponent().getClassName());

        File image = imageIn(Environment.getExternalStorageDirectory(), "praia.png");
        SetWallpaper wallpaper = start(SetWallpaper.class, picker);
        wallpaper.getListView().performItemClick(null, wallpaper.labels.indexOf("praia.png"), 0);
        waitUntilFinishing(wallpaper);
        assertEquals(image.getPath(), prefs().getString("wallpaper_location", null));
        main.onActivityResult(101, Activity.RESULT_OK, shadowOf(wallpaper).getResultIntent());
        assertNotNull(main.findViewById(R.id.activity_home).getBackground());

        clickText(settingsMenu(main).getWindow().getDecorView(), "Papel de parede");
        // Removing the wallpaper clears both the stored path and the home layout's background.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Remover papel de parede");
        assertNull(prefs().getString("wallpaper_location", null));
        assertNull(main.findViewById(R.id.activity_home).getBackground());
    }

    @Test
    public void defaultLauncherOpensTheHomeChooser() {
        MainActivity main = startHome();
        clickText(settingsMenu(main).getWindow().getDecorView(), "Definir inicializador padrão (compatibilidade limitada)");
        Intent chooser = nextStarted(main);
        assertTrue(chooser.hasCategory(Intent.CATEGORY_HOME));
        // Besides starting a HOME-category intent, choosing the default launcher turns off the
        // EmptyHolder component.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, context.getPackageManager().getComponentEnabledSetting(new ComponentName(context, EmptyHolder.class)));
    }

    @Test
    public void exportThenImportRestoresTheSettingsAndSkipsEmptyValues() throws Exception {
        MainActivity main = startHome();
        // Settings of three types are saved before exporting. The export row writes one .ttv2 file
        // into the storage root.
        prefs().edit().putString("1BigOrSmallTile", "Big").putInt("0dcClockSize", 90).putBoolean("wallpaperSet", true).commit();
        clickText(settingsMenu(main).getWindow().getDecorView(), "Importar/Exportar configuração do iniciador");
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Configuração de exportação");
        ExportLauncherConfiguration export = start(ExportLauncherConfiguration.class, nextStarted(main));
        export.getListView().performItemClick(null, export.labels.indexOf("** Exportar configuração do iniciador aqui. **"), 0);
        File[] written = Environment.getExternalStorageDirectory().listFiles((dir, name) -> name.endsWith(".ttv2"));
        assertEquals(1, written.length);
        String text = new String(Files.readAllBytes(written[0].toPath()), "UTF-8");
        // Each setting is written as key:Type:value followed by "|". An empty string keeps its
        // line, with nothing after the second colon.
        assertTrue(text.contains("1BigOrSmallTile:String:Big|"));
        assertTrue(text.contains("0dcClockSize:Int:90|"));
        assertTrue(text.contains("SettingsList:String:|"));

        // After import, keys that are absent from the file are gone and the imported values are
        // back. SettingsList, whose value was empty in the file, is not restored.
        prefs().edit().putString("1BigOrSmallTile", "Small").putInt("0dcClockSize", 10).putString("extra", "x").commit();
        ImportLauncherConfiguration importer = start(ImportLauncherConfiguration.class);
        importer.getListView().performItemClick(null, importer.labels.indexOf(written[0].getName()), 0);
        assertEquals("Big", prefs().getString("1BigOrSmallTile", null));
        assertEquals(90, prefs().getInt("0dcClockSize", 0));
        assertFalse(prefs().contains("extra"));
        assertFalse(prefs().contains("SettingsList"));
        assertEquals(Activity.RESULT_OK, shadowOf(importer).getResultCode());
        assertTrue(importer.isFinishing());

        // A longer file with lines that hold no value: every valued line past the 200th is read too.
        StringBuilder lines = new StringBuilder("\nsemvalor\nx:String\n");
        for (int n = 0; n < 250; n++) lines.append("k").append(n).append(":Int:").append(n).append("|\n");
        File longer = new File(Environment.getExternalStorageDirectory(), "longa.ttv2");
        Files.write(longer.toPath(), lines.toString().getBytes("UTF-8"));
        importer = start(ImportLauncherConfiguration.class);
        importer.getListView().performItemClick(null, importer.labels.indexOf("longa.ttv2"), 0);
        assertEquals(249, prefs().getInt("k249", 0));
        assertFalse(prefs().contains("x"));
        assertTrue(importer.isFinishing());

        // "Voltar" goes to this launcher's home screen; an intent nothing installed handles throws.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).checkActivities(true);
        export.hideTileDraw(null);
        importer.hideTileDraw(null);
        for (Activity screen : new Activity[] {export, importer}) {
            assertEquals(MainActivity.class.getName(), context.getPackageManager().resolveActivity(nextStarted(screen), 0).activityInfo.name);
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void pickersCloseWithoutStorageAndShowAFolderThatCannotBeListedAsEmpty() {
        File storage = Environment.getExternalStorageDirectory();
        // The picker walks into fotos/ and then ferias/, and both folders are deleted while they
        // are shown. Going back then lands on a folder that no longer exists and cannot be listed,
        // so only the "../" entry is left.
        File folder = new File(storage, "fotos/ferias");
        assertTrue(folder.mkdirs());
        SetWallpaper wallpaper = start(SetWallpaper.class);
        wallpaper.getListView().performItemClick(null, wallpaper.labels.indexOf("fotos/"), 0);
        wallpaper.getListView().performItemClick(null, wallpaper.labels.indexOf("ferias/"), 0);
        assertTrue(folder.delete() && folder.getParentFile().delete());
        wallpaper.onBackPressed();
        assertEquals(List.of("../"), wallpaper.labels);

        // No storage and no system root to list: each picker closes with the message.
        ShadowEnvironment.setExternalStorageDirectory(new File(storage, "removido").toPath());
        for (Class<? extends Activity> type : List.of(ExportLauncherConfiguration.class, ImportLauncherConfiguration.class, SetWallpaper.class)) {
            Activity picker = start(type);
            assertTrue(picker.isFinishing());
            assertEquals("Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void editModeIsEnteredFromTheMenuAndLeftWithBack() {
        MainActivity main = startHome();
        Dialog menu = settingsMenu(main);
        // "Editar layout" sets the static editMode to 1 and closes the menu.
        clickText(menu.getWindow().getDecorView(), "Editar layout");
        assertEquals(1, MainActivity.editMode);
        assertFalse(menu.isShowing());

        // The first back press leaves edit mode. The next one opens a dialog whose "Return to Edit
        // Layout" sets editMode back to 1. On the second round, "Finished Editing" leaves
        // editLayoutFinished at 0.
        main.onBackPressed();
        assertEquals(0, MainActivity.editMode);
        main.onBackPressed();
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Return to Edit Layout");
        assertEquals(1, MainActivity.editMode);

        main.onBackPressed();
        assertEquals(0, MainActivity.editMode);
        main.onBackPressed();
        Dialog finished = ShadowDialog.getLatestDialog();
        assertNotNull(findText(finished.getWindow().getDecorView(), "Return to Edit Layout"));
        clickText(finished.getWindow().getDecorView(), "Finished Editing");
        assertEquals(0, MainActivity.editLayoutFinished);
    }

    @Test
    public void firstRunSeedsTheSettingsScreensReadWithoutNullChecks() {
        // A font saved before the first run is kept. The keys that are missing are seeded:
        // SettingsList and HiddenAppsList as empty strings, and the drawer text size as "Large".
        prefs().edit().putString("0dcFont", "Square").commit();
        startHome();
        assertEquals("", prefs().getString("SettingsList", null));
        assertEquals("", prefs().getString("HiddenAppsList", null));
        assertEquals("Large", prefs().getString("mainAppDraw_gridview_textsize", null));
        assertEquals("Square", prefs().getString("0dcFont", null));
    }
}
