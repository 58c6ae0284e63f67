/*
 * Base class for the launcher's Robolectric tests, which run on a landscape screen of 960 by 540
 * dp. Before each test it empties the backend and clears the static fields that would otherwise
 * carry over from one test to the next. Its helpers write backend documents as the admin would,
 * store the login, register installed apps, start activities and drain the main looper, and find
 * or click views by their visible text. The usual order is login, putClient and install, then
 * start, so that everything exists before the activity is set up.
 */
package app.alsanex.settvbox;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import app.notifications.dialogs.SecurityDialog;
import app.loader.ChangeChecker;
import app.loader.ClientLoader;
import app.loader.NotificationLoader;

import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.util.HashMap;
import java.util.Map;

import launcher.utils.ColorUtils;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared set-up for the job tests: empty backend, no shared holders left from an earlier test,
 * and helpers that act as the service's admin and as the device.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land")
public abstract class AppTest {
    /**
     * This is the Robolectric application, so preference writes and package-manager changes made
     * through it are seen by activities built later in the same test.
     */
    public final Context context = RuntimeEnvironment.getApplication();

    /**
     * The observers, banner states and MainActivity flags are all static, so they outlive a single
     * test; each one is set back to null or 0 before every test.
     */
    @Before
    public void emptyBackendAndSharedState() {
        FirebaseFirestore.reset();
        FirebaseDatabase.reset();
        com.google.firebase.messaging.FirebaseMessaging.store.put(null);
        ClientLoader.clientObserver = null;
        NotificationLoader.notificationsObserver = null;
        ChangeChecker.changedObserver = null;
        ColorUtils.bannerStates = null;
        MainActivity.instance = null;
        MainActivity.editMode = 0;
        MainActivity.editLayoutFinished = 0;
        MainActivity.quickViewFocusId = 0;
        MainActivity.quickViewVisible = 0;
    }

    /**
     * Runs every task now queued on the main looper. Robolectric does not run posted work or
     * listener callbacks until the looper is idled, so this must happen before any assertion on
     * their effects.
     */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Writes to the same PREFERENCE_DATA file that the activities read. commit writes
     * synchronously, so the login is stored before the next activity starts.
     */
    public void login(String document) {
        context.getSharedPreferences("PREFERENCE_DATA", Context.MODE_PRIVATE).edit().putString("login", document).commit();
    }

    /** Writes the client's document as the service's admin would. */
    public static void putClient(String document, boolean bloqueado) {
        // A new client is stored offline, and bloqueado decides whether it is blocked; the
        // document number also serves as uid and as the document id.
        Map<String, Object> client = new HashMap<>();
        client.put("bloqueado", bloqueado);
        client.put("online", false);
        client.put("cpf_cnpj", document);
        client.put("name", "Cliente " + document);
        client.put("uid", document);
        FirebaseFirestore.put("Clientes", document, client);
    }

    /**
     * Stores the link in the App collection, under the client's document number.
     */
    public static void putLink(String document, String link) {
        Map<String, Object> app = new HashMap<>();
        app.put("link", link);
        FirebaseFirestore.put("App", document, app);
    }

    /** A logged-in, active client whose SmartTv app is installed: the home screen stays. */
    public MainActivity startHome() {
        // The same document number is used for the login, the client record and nothing else, so
        // the client the home screen looks up exists and is not blocked.
        login("12345678909");
        putClient("12345678909", false);
        install("com.techappsystem.wifismarttv", "SmartTv", false);
        return start(MainActivity.class);
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(Robolectric.buildActivity(type));
    }

    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return start(Robolectric.buildActivity(type, intent));
    }

    /**
     * setup takes the activity through create, start, postCreate, resume and visible; idle then
     * runs whatever those steps posted before the activity is returned.
     */
    private static <T extends Activity> T start(ActivityController<T> controller) {
        T activity = controller.setup().get();
        idle();
        return activity;
    }

    /** Installs an app with a launcher activity (a leanback one when asked). */
    public void install(String packageName, String label, boolean leanbackOnly) {
        // The label goes into both nonLocalizedLabel and name, so the app's label reads the same
        // whichever of the two fields is used.
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.name = label;
        shadowOf(context.getPackageManager()).installPackage(info);
        // The launcher activity is always named packageName + ".Main", for example
        // com.techappsystem.wifismarttv.Main.
        ComponentName component = new ComponentName(packageName, packageName + ".Main");
        shadowOf(context.getPackageManager()).addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        // With leanbackOnly set, only the LEANBACK_LAUNCHER category is registered, so a lookup by
        // the plain LAUNCHER category will not find the app.
        filter.addCategory(leanbackOnly ? Intent.CATEGORY_LEANBACK_LAUNCHER : Intent.CATEGORY_LAUNCHER);
        shadowOf(context.getPackageManager()).addIntentFilterForActivity(component, filter);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so repeated calls walk through the
     * started intents in order and return null once none are left.
     */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    public static String startedClass(Activity activity) {
        Intent intent = nextStarted(activity);
        // Returns null when nothing was started or when the intent names no component. Otherwise
        // it gives the short name relative to the package, such as ".views.AppsListActivity".
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getShortClassName();
    }

    /** Answers the admin dialog that is showing. */
    public static void answerSecurity(String admin, String password) {
        // The cast throws if the newest dialog is not a SecurityDialog, which means the test did
        // not open the admin dialog first.
        SecurityDialog dialog = (SecurityDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.admin)).setText(admin);
        ((EditText) dialog.findViewById(R.id.senha)).setText(password);
        // The idle after the click lets the dialog's toast, or the action it protects, run before
        // the caller checks the result.
        dialog.findViewById(R.id.confirmar).performClick();
        idle();
    }

    public static void passSecurity() {
        // Reads the dialog's own admin and password fields, so this always gives the pair the
        // dialog accepts.
        SecurityDialog dialog = (SecurityDialog) ShadowDialog.getLatestDialog();
        answerSecurity(dialog.admin, dialog.password);
    }

    /** Clicks the button whose text is shown, anywhere under the given root. */
    public static void clickText(View root, String text) {
        View view = findText(root, text);
        // Throws an AssertionError naming the text, so a missing view fails with a clear message
        // rather than a NullPointerException.
        if (view == null) throw new AssertionError("no view shows " + text);
        view.performClick();
        idle();
    }

    public static View findText(View root, String text) {
        // The search is depth-first in child order, and the first match wins. isShown requires the
        // view and all its ancestors to be visible, so hidden views carrying the same text are
        // skipped.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
