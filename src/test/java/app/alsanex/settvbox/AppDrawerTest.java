/*
 * Robolectric tests of the app drawer, the settings-button flow, the tile list and
 * PreferenceStore's comma-separated lists. The helpers at the top find grid cells by label, click
 * or long-press them, pick entries from the latest dialog by their text, and follow a requested
 * activity the way the system would. grid polls because the drawer is filled on a loader thread.
 * Most actions open the security dialog, so each one is followed by passSecurity before anything
 * is checked.
 */
package app.alsanex.settvbox;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import app.alsanex.settvbox.listeners.MainMenuCallback;
import app.alsanex.settvbox.views.AddRemoveAppsActivity;
import app.alsanex.settvbox.views.AppsListActivity;
import app.alsanex.settvbox.views.TileDrawerListActivity;
import app.notifications.dialogs.LoadingDialog;
import app.notifications.dialogs.SecurityDialog;
import app.widget.PreferenceStore;

import launcher.utils.ColorUtils;

import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

public class AppDrawerTest extends AppTest {
    static final String OWN = "Principais configura\u00e7\u00f5es da SetTvBox";

    /** Starts the activity the given one asked for, as the system would. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> type) {
        // peek leaves the intent queued, so a later nextStarted call still sees it.
        Intent intent = shadowOf(from).peekNextStartedActivityForResult().intent;
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // The activity is built with the requested intent, so any extras the caller set reach it,
        // and setup carries it through to resumed.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Waits for the grid that a loader thread fills. */
    static GridView grid(Activity activity, int id) throws InterruptedException {
        // Polls for up to 30 seconds, idling the main looper each round so that results the loader
        // posts can land.
        for (long end = System.currentTimeMillis() + 30000; System.currentTimeMillis() < end; ) {
            idle();
            GridView grid = activity.findViewById(id);
            // A set adapter counts as filled, so screens must set their adapter only once the list
            // is ready.
            if (grid.getAdapter() != null) return grid;
            Thread.sleep(10);
        }
        throw new AssertionError("grid never filled");
    }

    static String labels(GridView grid) {
        StringBuilder labels = new StringBuilder();
        // Each label is followed by '|', so two cells read "Alpha|beta|" and an empty grid gives
        // "".
        for (int i = 0; i < grid.getAdapter().getCount(); i++) labels.append(grid.getAdapter().getItem(i)).append('|');
        return labels.toString();
    }

    static View item(GridView grid, String label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // getView with a null convertView builds a fresh cell, which the click and colour
            // checks then inspect.
            if (label.equals(grid.getAdapter().getItem(i).toString())) return grid.getAdapter().getView(i, null, grid);
        }
        throw new AssertionError("no " + label + " in " + labels(grid));
    }

    static int at(GridView grid, String label) {
        for (int i = 0; i < grid.getAdapter().getCount(); i++) if (label.equals(grid.getAdapter().getItem(i).toString())) return i;
        throw new AssertionError("no " + label + " in " + labels(grid));
    }

    static void click(GridView grid, String label) {
        // Passes the cell, its position and id 0, so the grid's click listener runs as it would
        // for a real tap.
        grid.performItemClick(item(grid, label), at(grid, label), 0);
        idle();
    }

    static void longPress(GridView grid, String label) {
        // The long-click listener is called directly with the same cell and position.
        grid.getOnItemLongClickListener().onItemLongClick(grid, item(grid, label), at(grid, label), 0);
        idle();
    }

    static void menu(String text) {
        // Finds a button with the given text in the latest dialog's window and clicks it.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    static int color(View view) {
        // Works only for views whose background is a ColorDrawable; any other kind throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /** An installed app with its icon, which Robolectric keeps apart from the package. */
    void installApp(String packageName, String label, boolean leanbackOnly) {
        install(packageName, label, leanbackOnly);
        // Gives every installed app a plain green icon, so cells that load an icon always get one.
        shadowOf(context.getPackageManager()).setApplicationIcon(packageName, new ColorDrawable(0xFF00FF00));
    }

    /** Stores SettingsList before the home screen starts (as read back from disk), then opens it. */
    MainActivity startWithSettings(String settingsList) {
        // commit writes before startHome runs, so the home screen reads the value when it starts.
        context.getSharedPreferences("PREFERENCE_DATA", 0).edit().putString("SettingsList", settingsList).commit();
        MainActivity main = startHome();
        main.OpenSettings(null);
        passSecurity();
        return main;
    }

    @Test
    public void drawerListsLaunchesHidesAndReturnsToSettings() throws Exception {
        // One leanback-only app and one launcher app, so that both kinds are shown as cells.
        install("com.b.tv", "beta", true);
        install("com.a.app", "Alpha", false);
        MainActivity main = startHome();
        main.showApps(null);
        passSecurity();
        // The request is kept so the drawer's result can be fed back to main at the end.
        Intent request = shadowOf(main).peekNextStartedActivityForResult().intent;
        ActivityController<AppsListActivity> controller = follow(main, AppsListActivity.class);
        AppsListActivity drawer = controller.get();
        GridView grid = grid(drawer, R.id.icon_selector);
        assertEquals("Alpha|beta|" + OWN + "|SmartTv|", labels(grid));
        assertEquals(3, grid.getNumColumns());
        assertEquals(View.GONE, drawer.findViewById(R.id.progressBar1).getVisibility());

        click(grid, "beta");
        assertEquals("com.b.tv", nextStarted(drawer).getComponent().getPackageName());

        longPress(grid, "Alpha");
        passSecurity();
        menu("Informa\u00e7\u00f5es do aplicativo");
        Intent details = nextStarted(drawer);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.a.app", details.getDataString());

        longPress(grid, "Alpha");
        passSecurity();
        menu("Ocultar aplicativo");
        // The drawer rebuilds its grid after hiding an app, so the grid is fetched again rather
        // than reusing the old reference.
        grid = grid(controller.get(), R.id.icon_selector);
        assertEquals("beta|" + OWN + "|SmartTv|", labels(grid));

        longPress(grid, "beta");
        passSecurity();
        menu("Reexibir todos os aplicativos");
        grid = grid(controller.get(), R.id.icon_selector);
        assertEquals("Alpha|beta|" + OWN + "|SmartTv|", labels(grid));

        drawer = controller.get();
        click(grid, OWN);
        assertTrue(drawer.isFinishing());
        // Robolectric does not deliver results on its own, so the drawer's result code and intent
        // are handed to main by hand.
        shadowOf(main).receiveResult(request, shadowOf(drawer).getResultCode(), shadowOf(drawer).getResultIntent());
        idle();
        // Choosing this app's own entry makes main ask for security again, this time for its main
        // menu.
        assertTrue(((SecurityDialog) ShadowDialog.getLatestDialog()).listener instanceof MainMenuCallback);
    }

    @Test
    public void drawerRules() throws Exception {
        // Leanback and launcher entries of one app give one cell; hidden apps are left out; this
        // app's own entry gives no menu; the stored column count is used; a text size that was
        // never saved reads as Large.
        install("com.a.app", "Alpha", false);
        install("com.a.app", "Alpha", true);
        install("com.h.app", "Hidden", false);
        login("12345678909");
        PreferenceStore store = new PreferenceStore(context);
        // PreferenceStore's put methods take the value first and the key second.
        store.putString("com.h.app", "HiddenAppsList");
        store.putInt(5, "NumberofAppDrawerColumns");
        // initTiles keeps the HiddenAppsList already stored and seeds the rest; the seeded text
        // size is then removed to test the never-saved case.
        ColorUtils.initTiles(store);
        store.prefs.edit().remove("mainAppDraw_gridview_textsize").commit();
        AppsListActivity drawer = start(AppsListActivity.class);
        GridView grid = grid(drawer, R.id.icon_selector);
        assertEquals("Alpha|" + OWN + "|", labels(grid));
        assertEquals(5, grid.getNumColumns());
        TextView large = new TextView(drawer);
        large.setTextAppearance(android.R.style.TextAppearance_Large);
        // A delta of 0 requires the label to have exactly the Large size.
        assertEquals(large.getTextSize(), ((TextView) item(grid, "Alpha").findViewById(R.id.item_app_label)).getTextSize(), 0);

        Dialog before = ShadowDialog.getLatestDialog();
        longPress(grid, OWN);
        // The same latest dialog before and after shows the long press opened nothing.
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void settingsButtonOpensSystemSettingsOneAppOrTheList() throws Exception {
        // An empty list read back from disk is another "" object than the literal.
        MainActivity main = startWithSettings(new String(""));
        // An empty list opens the system settings screen.
        assertEquals("android.settings.SETTINGS", nextStarted(main).getAction());

        installApp("com.a.app", "Alpha", false);
        main = startWithSettings("com.a.app");
        // A single listed app is launched directly without showing a list.
        assertEquals("com.a.app", nextStarted(main).getComponent().getPackageName());

        // An installed app with no launcher entry of either kind launches nothing.
        PackageInfo service = new PackageInfo();
        service.packageName = "com.c.service";
        shadowOf(context.getPackageManager()).installPackage(service);
        main = startWithSettings("com.c.service");
        assertNull(nextStarted(main));

        installApp("com.b.app", "Beta", false);
        main = startWithSettings("com.b.app,com.a.app");
        // Two or more apps open TileDrawerListActivity with request code 4317.
        assertEquals(4317, shadowOf(main).peekNextStartedActivityForResult().requestCode);
        TileDrawerListActivity list = follow(main, TileDrawerListActivity.class).get();
        GridView grid = list.findViewById(R.id.apps_list);
        assertEquals("Alpha|Beta|", labels(grid));
        click(grid, "Beta");
        assertEquals("com.b.app", nextStarted(list).getComponent().getPackageName());
        // Launching an app from the list also closes the list.
        assertTrue(list.isFinishing());
    }

    @Test
    public void settingsListDropsMissingAppsAndItsMenu() throws Exception {
        MainActivity main = startWithSettings("com.gone");
        // A list naming only a missing app launches nothing and is saved back as empty.
        assertNull(nextStarted(main));
        assertEquals("", main.settings.getString("SettingsList"));

        installApp("com.a.app", "Alpha", false);
        installApp("com.b.app", "Beta", false);
        main = startWithSettings("com.b.app,com.gone,com.a.app");
        TileDrawerListActivity list = follow(main, TileDrawerListActivity.class).get();
        GridView grid = list.findViewById(R.id.apps_list);
        assertEquals("Alpha|Beta|", labels(grid));
        // Missing packages are dropped from the stored list, and the rest keep their order.
        assertEquals("com.b.app,com.a.app", main.settings.getString("SettingsList"));

        // The tile list's menu entries are in English, unlike the drawer's.
        longPress(grid, "Alpha");
        menu("App info");
        Intent details = nextStarted(list);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:com.a.app", details.getDataString());
        longPress(grid, "Beta");
        menu("Remove app from tile");
        assertEquals("com.a.app", main.settings.getString("SettingsList"));
        // Removing an app closes the list and queues a fresh one, which is started by hand below.
        assertTrue(list.isFinishing());
        list = start(TileDrawerListActivity.class, nextStarted(list));
        assertEquals("Alpha|", labels(list.findViewById(R.id.apps_list)));

        // A device without a settings screen gets the (empty) list instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main = startWithSettings(new String(""));
        // The list is named by its preference key in the AppList extra.
        assertEquals("SettingsList", shadowOf(main).peekNextStartedActivityForResult().intent.getStringExtra("AppList"));
        list = follow(main, TileDrawerListActivity.class).get();
        assertEquals("Empty Tile|", labels(list.findViewById(R.id.apps_list)));
    }

    @Test
    public void tileListColumnsByCount() {
        login("12345678909");
        PreferenceStore store = new PreferenceStore(context);
        // Expected column counts for 0 to 6 apps; the empty tile counts as one cell, and 4 apps,
        // for example, give 2 columns.
        int[] columns = {1, 1, 2, 3, 2, 3, 3};
        String list = "";
        for (int n = 0; n < columns.length; n++) {
            if (n > 0) {
                installApp("com.app" + n, "App " + n, false);
                // The list grows by one app each round: "com.app1", then "com.app1,com.app2", and
                // so on.
                list = n == 1 ? "com.app1" : list + ",com.app" + n;
            }
            store.putString(list, "Tiles");
            TileDrawerListActivity activity = start(TileDrawerListActivity.class, new Intent(context, TileDrawerListActivity.class).putExtra("AppList", "Tiles"));
            GridView grid = activity.findViewById(R.id.apps_list);
            assertEquals("count " + n, columns[n], grid.getNumColumns());
            if (n == 0) {
                assertEquals("Empty Tile|", labels(grid));
                Dialog before = ShadowDialog.getLatestDialog();
                // The placeholder cell neither launches anything nor opens a menu.
                click(grid, "Empty Tile");
                longPress(grid, "Empty Tile");
                assertNull(nextStarted(activity));
                assertSame(before, ShadowDialog.getLatestDialog());
            }
        }
    }

    @Test
    public void editModeAddsRemovesAndClearsApps() throws Exception {
        install("com.a.app", "Alpha", false);
        MainActivity main = startWithSettingsInEditMode();
        // The drawer text size was never saved: the list shows it as Large.
        main.settings.prefs.edit().remove("mainAppDraw_gridview_textsize").commit();
        menu("Adicionar/Remover aplicativos");
        ActivityController<AddRemoveAppsActivity> controller = follow(main, AddRemoveAppsActivity.class);
        AddRemoveAppsActivity screen = controller.get();
        GridView grid = grid(screen, R.id.icon_selector);
        // Feito is the cell that closes the screen.
        assertEquals("Alpha|SetTvBox|SmartTv|Feito|", labels(grid));
        assertEquals(View.GONE, screen.findViewById(R.id.progressBar1).getVisibility());
        // The background colour shows whether an app is in the list; it is captured here while
        // Alpha is not selected.
        int red = color(item(grid, "Alpha"));
        TextView large = new TextView(screen);
        large.setTextAppearance(android.R.style.TextAppearance_Large);
        assertEquals(large.getTextSize(), ((TextView) item(grid, "Alpha").findViewById(R.id.item_app_label)).getTextSize(), 0);

        click(grid, "Alpha");
        click(grid, "SmartTv");
        // Clicks are appended in click order, and each app is stored by its package name.
        assertEquals("com.a.app,com.techappsystem.wifismarttv", main.settings.getString("SettingsList"));
        int green = color(item(grid, "Alpha"));
        assertNotEquals(red, green);
        click(grid, "Alpha");
        // Clicking a selected app again removes it and restores its original colour.
        assertEquals("com.techappsystem.wifismarttv", main.settings.getString("SettingsList"));
        assertEquals(red, color(item(grid, "Alpha")));
        click(grid, "Feito");
        assertTrue(screen.isFinishing());

        main.OpenSettings(null);
        passSecurity();
        menu("Limpar aplicativos e redefinir para o padr\u00e3o");
        assertEquals("", main.settings.getString("SettingsList"));
    }

    MainActivity startWithSettingsInEditMode() {
        MainActivity main = startHome();
        // editMode is a static field, so it is set on the class, after startHome and before
        // OpenSettings reads it.
        MainActivity.editMode = 1;
        main.OpenSettings(null);
        passSecurity();
        return main;
    }

    @Test
    public void downloadsOpenTheCurrentLink() {
        putLink("Current", "http://example.org/apk");
        MainActivity main = startHome();
        main.OpenSDownloads(null);
        passSecurity();
        Intent view = nextStarted(main);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://example.org/apk", view.getDataString());
        // The loading dialog is already closed by the time the link opens.
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Adding a versao field to App/Current switches the opened link to another URL.
        FirebaseFirestore.put("App", "Current", Collections.singletonMap("versao", "2"));
        main.OpenSDownloads(null);
        passSecurity();
        assertEquals("http://downloads.example", nextStarted(main).getDataString());

        // With no app to open the link, a message shows and the dialog still closes.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main.OpenSDownloads(null);
        passSecurity();
        assertEquals("Alguma coisa deu errado. Por favor tente outra vez.", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void preferenceStoreLists() {
        PreferenceStore store = new PreferenceStore(context);
        // A list that was never stored reads as null, not as an empty array.
        assertNull(store.getList("L"));
        store.addItem("a", "L");
        store.addItem("b", "L");
        store.addItem("c", "L");
        assertEquals("a,b,c", store.getString("L"));
        store.removeItem("b", "L");
        assertEquals("a,c", store.getString("L"));
        store.removeItem("c", "L");
        store.removeItem("a", "L");
        assertEquals("", store.getString("L"));
        // An emptied list is stored as an empty string, which getList splits into one empty
        // element.
        assertArrayEquals(new String[] {""}, store.getList("L"));
        store.addItem("d", "L");
        assertEquals("d", store.getString("L"));
        // normalizeList drops empty elements, whether they come from leading, trailing or doubled
        // commas.
        assertEquals("a,b", PreferenceStore.normalizeList(",a,,b,"));
        // Only whole elements are removed, repeats included.
        store.putString("ab,b,b,cb,b", "L");
        store.removeItem("b", "L");
        assertEquals("ab,cb", store.getString("L"));
    }
}
