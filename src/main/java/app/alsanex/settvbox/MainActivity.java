/*
 * Main screen activity: it sends a user whose stored login is the sentinel "..." to LoginActivity.
 * Otherwise it wires view models whose live data drive banner, notification, device-status and
 * online observers, starts an app-widget host, styles the clock and restores a saved wallpaper.
 * Layout button handlers launch installed apps by package name, show a not-installed alert, or
 * open a SecurityDialog whose listener carries out the chosen action. Results from child
 * activities come back to onActivityResult, which dispatches on the request code. The last focused
 * view id is saved to preferences on pause, stop and destroy, so closing quick view can restore
 * focus to it.
 */
package app.alsanex.settvbox;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetHostView;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.alsanex.settvbox.manager.CustomDigitalClock;
import app.alsanex.settvbox.views.ClockFullScreen;
import app.alsanex.settvbox.views.LoginActivity;
import app.alsanex.settvbox.views.RecadosActivity;
import app.alsanex.settvbox.views.SetWallpaper;
import app.util.PrefUtils;
import app.alsanex.settvbox.listeners.AppDrawerMenuListener;
import app.alsanex.settvbox.listeners.BannerListObserver;
import app.alsanex.settvbox.listeners.BooleanStateObserver;
import app.alsanex.settvbox.listeners.ClockSettingsClickListener;
import app.alsanex.settvbox.listeners.ClockSizeClickListener;
import app.alsanex.settvbox.listeners.ClockSizeResetClickListener;
import app.alsanex.settvbox.listeners.DeviceStatusObserver;
import app.alsanex.settvbox.listeners.ExportConfigClickListener;
import app.alsanex.settvbox.listeners.FirestoreCheckCallback;
import app.alsanex.settvbox.listeners.ImportExportClickListener;
import app.alsanex.settvbox.listeners.LinkOpenListener;
import app.alsanex.settvbox.listeners.LockStateObserver;
import app.alsanex.settvbox.listeners.MainMenuCallback;
import app.alsanex.settvbox.listeners.MainMenuClickListener;
import app.alsanex.settvbox.listeners.MainTouchListener;
import app.alsanex.settvbox.listeners.NotificationIconObserver;
import app.alsanex.settvbox.listeners.OpenAppsListCallback;
import app.alsanex.settvbox.listeners.QuickViewFocusListener;
import app.alsanex.settvbox.listeners.QuickViewFocusListener2;
import app.alsanex.settvbox.listeners.SettingsCancelListener;
import app.alsanex.settvbox.listeners.ShowQuickViewFocusListener;
import app.alsanex.settvbox.listeners.ShowSettingsCancelListener;
import app.alsanex.settvbox.listeners.WallpaperOptionsClickListener;
import app.notifications.dialogs.LoadingDialog;
import app.notifications.dialogs.SecurityDialog;
import app.loader.ClientLoader;
import app.model.BannerItem;
import app.model.BannerState;
import app.model.ClientState;
import app.alsanex.settvbox.viewmodels.ClientStatusViewModel;
import app.alsanex.settvbox.viewmodels.ItemsViewModel;
import app.alsanex.settvbox.viewmodels.NotificationsViewModel;
import app.alsanex.settvbox.viewmodels.OnlineViewModel;
import app.widget.PreferenceStore;
import app.widget.TileActivity;
import app.widget.WidgetHost;

import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.firestore.FirebaseFirestore;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import launcher.utils.ColorUtils;

@SuppressWarnings("Convert2Lambda")
public class MainActivity extends AppCompatActivity {
    /**
     * Edit-mode flag, 1 while the layout is being edited. It is set by enableEditMode and cleared
     * by the first Back press.
     */
    public static int editMode = 0;
    /**
     * Set to 1 when Back leaves edit mode, so the next Back offers the edit menu. It is cleared by
     * "Finished Editing" or by enableEditMode.
     */
    public static int editLayoutFinished = 0;
    /**
     * View id that should get focus when quick view closes, with 0 meaning none known. It is
     * persisted as "p_LastFocusedItem" and reloaded from there when it is 0.
     */
    public static int quickViewFocusId = 0;
    /**
     * 1 while the quick-launch container is open (showQuickView) and 0 after it closes.
     */
    public static int quickViewVisible = 0;
    /**
     * Assigned in onCreate only after the login check passes, so an activity that redirects to
     * login is never stored here.
     */
    public static MainActivity instance;

    public PackageManager packageManager;
    public AppWidgetManager appWidgetManager;//This manages all the widgets
    public WidgetHost widgetHost;//This is the thing that allows the installed widget to respond.

    public ItemsViewModel itemsViewModel;
    public NotificationsViewModel notificationsViewModel;
    public ClientStatusViewModel tilesViewModel;

    public PreferenceStore settings;
    public LinearLayout dotsLayout;
    public ViewPager viewPager;


    public Handler handler = new Handler();
    public Runnable bannerScrollTask;
    public String appListName = "";
    public Boolean wallpaperSet = false;
    public Boolean deviceChecked = false;

    /**
     * Pager adapter whose page count follows the given BannerItem list. Removed pages are expected
     * to be RelativeLayout views, because destroyItem casts to that type.
     */
    public static class ItemPagerAdapter extends PagerAdapter {

        public Activity activity;
        public List<BannerItem> items;


        /**
         * Keeps the activity and the list itself rather than a copy, so later changes to that list
         * change getCount.
         */
        public ItemPagerAdapter(Activity activity, List<BannerItem> items, LockStateObserver lockState) {
            this.activity = activity;
            this.items = items;
        }

        // Page count
        @Override
        public int getCount() {
            return this.items.size();
        }

        // Removes a destroyed page from the pager
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The cast fails with a ClassCastException if a page object is not a RelativeLayout.
            RelativeLayout view = (RelativeLayout) object;
            ((ViewPager) container).removeView(view);
        }
    }

    /**
     * The settings store is created before the login check because onDestroy writes to it even
     * when this method returns early. When the stored login is "...", LoginActivity is started and
     * this activity finishes before any view model or widget host is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        PreferenceStore s = new PreferenceStore(this);
        this.settings = s;
        if (s.getLogin().equals("...")) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            this.finish();
            return;
        }

        instance = this;

        dotsLayout = findViewById(R.id.layout_dots);
        viewPager = findViewById(R.id.viewPager);

        // The banner list is created once and shared with the view model.
        itemsViewModel = new ViewModelProvider(this).get(ItemsViewModel.class);
        // The view model survives configuration changes, so its items are wired only the first
        // time. The banner live data is held statically in ColorUtils, so every later activity
        // instance in the same process reuses the one already loaded instead of loading it again.
        if (itemsViewModel.items == null) {
            if (ColorUtils.bannerStates == null) {
                MutableLiveData<BannerState> states;
                synchronized (ColorUtils.class) {
                    states = new MutableLiveData<>();
                    ColorUtils.loadBannerStates(states, this);
                }
                // The static field is assigned only after loadBannerStates has been called on the
                // new live data.
                ColorUtils.bannerStates = states;
            }
            itemsViewModel.items = ColorUtils.bannerStates;
        }
        itemsViewModel.items.observe(this, new BannerListObserver(this));


        notificationsViewModel = new ViewModelProvider(this).get(NotificationsViewModel.class);
        notificationsViewModel.loadNotifications(this);
        notificationsViewModel.notifications.observe(this, new NotificationIconObserver(this));

        // The loading dialog is shown here and handed to DeviceStatusObserver together with the
        // recados live data that it observes.
        final LoadingDialog dialog = new LoadingDialog(this);
        dialog.show();

        tilesViewModel = new ViewModelProvider(this).get(ClientStatusViewModel.class);
        tilesViewModel.loadRecados(this);
        tilesViewModel.recados.observe(this, new DeviceStatusObserver(this, dialog));

        final OnlineViewModel onlineViewModel = new ViewModelProvider(this).get(OnlineViewModel.class);
        onlineViewModel.loadOnline(this);
        onlineViewModel.online.observe(this, new BooleanStateObserver(this));

        // Everything from here on shares one catch. A failure at any step prints its message and
        // skips the remaining steps, for example the clock styling, the initial focus on the start
        // button or the Firebase listener.
        try {
            appWidgetManager = AppWidgetManager.getInstance(this);
            // 2048 is the host id passed to WidgetHost. startListening must run before hosted
            // widgets can receive updates, and onDestroy stops it again.
            widgetHost = new WidgetHost(this, 2048);
            widgetHost.startListening();//Ask the host to request updates
            packageManager = getPackageManager();

            ColorUtils.initTiles(settings);
            CustomDigitalClock dc = findViewById(R.id.clock);
            // Index 0 selects the preference keys "0dcClockSize" and "0dcFont" used for this top
            // clock.
            applyClockStyle(dc, 0);
            setupFocusListeners();

            //CHECK APPLICATIONS THAT ONLY RUN ON TV
            if (getPackageManager().hasSystemFeature("android.software.leanback") || getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                //CHECK PREVIOUS WALLPAPER
                if (settings.readString(null, "wallpaper_location") != null) {
                    // Only TV-type devices (leanback or television feature) get the saved
                    // wallpaper painted onto the home view, and only when a wallpaper path was
                    // stored.
                    loadWallpaper();
                }
            }

            Button start = findViewById(R.id.btn_smarttv);
            start.setSelected(true);
            start.requestFocus();


            // Listens continuously to the "App/livre" node of the Firebase Realtime Database, and
            // LockStateObserver receives every value change.
            FirebaseDatabase.getInstance().getReference().child("App").child("livre").addValueEventListener(new LockStateObserver(this));
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Returns true only when the package is installed and its activity was started. It tries the
     * normal launcher intent first and falls back to the leanback launch intent. It uses the
     * packageManager field set in onCreate. Any exception raised during lookup or launch is
     * swallowed, and false is returned.
     */
    public final boolean launchPackage(String packageName) {
        try {
            boolean installed = true;

            try {
                getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            } catch (PackageManager.NameNotFoundException e) {
                installed = false;
            }

            if (installed) {
                Intent intent = packageManager.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    intent = packageManager.getLeanbackLaunchIntentForPackage(packageName);
                }
                startActivity(intent);
                return true;
            } else {
                return false;
            }

        } catch (Exception ignored) {

        }
        return false;
    }

    @Override
    public void onPause() {
        // Marks the device offline and saves the current focus id, so
        // closeQuickViewAndRequestLastFocusedItem can reload it when the static value is 0.
        ClientStatusViewModel.updateOnlineStatus(false, this);
        settings.putInt(quickViewFocusId, "p_LastFocusedItem");
        super.onPause();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        // The focus id is saved again here because onStop can run without a matching onResume
        // before it.
        settings.putInt(quickViewFocusId, "p_LastFocusedItem");
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // widgetHost is still null when onCreate returned early for login or failed before
        // creating the host. In that case stopListening throws a NullPointerException, which the
        // empty catch below absorbs.
        ClientStatusViewModel.updateOnlineStatus(false, this);
        settings.putInt(quickViewFocusId, "p_LastFocusedItem");
        super.onDestroy();
        try {
            widgetHost.stopListening();
        } catch (NullPointerException ex) {
        }
    }

    /**
     * Marks the device online, then repeats the login gate, because the stored login can change
     * while the activity is in the background, for example after a logout elsewhere.
     */
    @Override
    public void onResume() {
        super.onResume();
        ClientStatusViewModel.updateOnlineStatus(true, this);

        if (settings.getLogin().equals("...")) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            this.finish();
            return;
        }

        // Restores the views that showFullScreenClock may have hidden, closes quick view with
        // focus restored, then asks ClientLoader to refresh the recados live data that
        // DeviceStatusObserver watches.
        setLauncherVisibility(1);
        closeQuickViewAndRequestLastFocusedItem(null);
        MutableLiveData<ClientState> obs = tilesViewModel.recados;
        if (obs != null) ClientLoader.loadClient(obs, this);
    }

    /**
     * True when getPackageInfo finds the package, and false only on NameNotFoundException.
     */
    public boolean isAppInstalled(String packageName) {
        try {
            getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the download link of the "App/<name>" document, as OpenSDownloads does for
     * "App/Current".
     */
    public void installMissingApp(String name) {
        // The loading dialog is passed to LinkOpenListener, which runs on the main thread once the
        // Firestore document read completes, whether it succeeded or failed.
        LoadingDialog loadingDialog = new LoadingDialog(this);
        loadingDialog.show();
        FirebaseFirestore.getInstance().collection("App").document(name).get().addOnCompleteListener(TaskExecutors.MAIN_THREAD, new LinkOpenListener(this, loadingDialog));
    }

    /*
     * QuickView
     *
     * */
    public void showQuickView(View v) {
        // Hides the quick-launch opener, moves focus to the apps button and shows the quick-launch
        // container.
        quickViewVisible = 1;
        findViewById(R.id.openQuickLaunch).setVisibility(View.INVISIBLE);
        findViewById(R.id.apps_button).requestFocus();
        findViewById(R.id.QuickLaunchMainContainter).setVisibility(View.VISIBLE);
    }

    /**
     * Focus goes back to the saved view only if that view exists and its "<tag>Visible" setting
     * equals 1. Otherwise, or if anything throws (for example a view without a tag), focus goes to
     * activity_home. Example: with quickViewFocusId 0 and a stored value of 0, the home view gets
     * focus. The container is then hidden and the opener shown, whichever branch ran.
     */
    public void closeQuickViewAndRequestLastFocusedItem(View v) {
        quickViewVisible = 0;
        try {
            if (quickViewFocusId == 0) {
                quickViewFocusId = settings.prefs.getInt("p_LastFocusedItem", 0);
            }

            if (quickViewFocusId != 0 && findViewById(quickViewFocusId) != null) {
                if (!(settings.getInt(findViewById(quickViewFocusId).getTag().toString() + "Visible") == 1)) {
                    findViewById(R.id.activity_home).requestFocus();
                } else {
                    findViewById(quickViewFocusId).requestFocus();
                }
            } else {
                findViewById(R.id.activity_home).requestFocus();
            }
        } catch (Exception e) {
            findViewById(R.id.activity_home).requestFocus();
        }
        findViewById(R.id.QuickLaunchMainContainter).setVisibility(View.INVISIBLE);
        findViewById(R.id.openQuickLaunch).setVisibility(View.VISIBLE);

    }

    /**
     * Wires the focus listeners of the three quick-launch controls and the touch listener of the
     * touch interceptor. onCreate calls this once.
     */
    public void setupFocusListeners() {
        findViewById(R.id.openQuickLaunch).setOnFocusChangeListener(new QuickViewFocusListener2(this));
        findViewById(R.id.openQuickLaunch2).setOnFocusChangeListener(new ShowQuickViewFocusListener(this));
        findViewById(R.id.CloseQuickLaunch).setOnFocusChangeListener(new QuickViewFocusListener(this));
        findViewById(R.id.touchInterceptor).setOnTouchListener(new MainTouchListener(this));
    }

    public void onUpdate(View view) {
    }

    public void onClick(View view) {
    }

    /**
     * Like OpenSDownloads, OpenSettings and showSettingsOptions, this does not act directly. It
     * shows a SecurityDialog and sets the follow-up action as that dialog's listener.
     */
    public void showApps(View v) {
        SecurityDialog dialog = new SecurityDialog(this);
        dialog.listener = new OpenAppsListCallback(this);
        dialog.show();
    }

    public void onSuporte(View view) {
        // Shows the not-installed alert only when launchPackage returns false. Like the other app
        // launchers below, it uses a fixed package name and display name.
        if (!launchPackage("com.anydesk.anydeskandroid")) {
            showNotInstalledDialog("AnyDesk");
        }
    }

    public void OpenSDownloads(View view) {
        SecurityDialog dialog = new SecurityDialog(this);
        dialog.listener = new FirestoreCheckCallback(this);
        dialog.show();
    }

    public void OpenSettings(View v) {
        SecurityDialog dialog = new SecurityDialog(this);
        dialog.listener = new AppDrawerMenuListener(this);
        dialog.show();
    }


    @Override
    public void onBackPressed() {
        // Quick view is closed on every Back press, before the edit-mode state is checked.
        closeQuickViewAndRequestLastFocusedItem(null);

        // The first Back while editing leaves edit mode and sets editLayoutFinished to 1. Once
        // editMode is 0 with that flag still 1, Back shows the edit menu. "Finished Editing" clears the flag, so later
        // Backs only close quick view.
        if (editMode == 1 && editLayoutFinished == 0) {
            editMode = 0;
            editLayoutFinished = 1;
        } else if (editMode == 0 && editLayoutFinished == 1) {
            // The edit menu uses the shared two-item menu layout. The first item returns through
            // MainMenuClickListener, and the last-item button clears editLayoutFinished.
            View v = LayoutInflater.from(this).inflate(R.layout.dialog_menu_list, null);

            final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialog.setContentView(v);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            Button item1 = dialog.findViewById(R.id.item1);
            item1.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(item1, "Return to Edit Layout", 0, this, R.drawable.edit_layout), null, null, null);
            item1.setOnClickListener(new MainMenuClickListener(this, dialog));

            Button item3 = dialog.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
            item3.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(item3, "Finished Editing", 0, this, R.drawable.green_tick), null, null, null);
            item3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    editLayoutFinished = 0;
                    dialog.dismiss();
                }
            });

            dialog.show();
        }
    }

    public void showSettingsOptions(View v) {
        try {
            SecurityDialog dialog1 = new SecurityDialog(this);
            dialog1.listener = new MainMenuCallback(this);
            dialog1.show();
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Methods called from the layout to open apps.
     **/

    public void onSmartApp(View v) {
        // Each app launcher uses the same pattern: launch by fixed package name, and if that
        // returns false, show the not-installed alert with a display name.
        if (!launchPackage("com.techappsystem.wifismarttv")) {
            showNotInstalledDialog("SmartTv");
        }
    }

    public void onNetFlixApp(View v) {
        if (!launchPackage("com.netflix.mediaclient")) {
            showNotInstalledDialog("NetFlix");
        }
    }

    public void onRecados(View v) {
        Intent intent = new Intent(this, RecadosActivity.class);
        startActivity(intent);
    }

    public void onYoutubeApp(View v) {
        if (!launchPackage("com.google.android.youtube.tv")) {
            showNotInstalledDialog("YouTube");
        }
    }

    /**
     * Builds a Portuguese alert that names the app and has one Ok button with no click action.
     */
    public final void showNotInstalledDialog(String appName) {
        new AlertDialog.Builder(this).setMessage("O " + appName + " não está instalado, entre em contato com o suporte.").setPositiveButton("Ok", null).show();
    }

    /*
     * Dots pager indicator
     *
     * */
    public void drawPageDots(LinearLayout layout_dots, int page_count, int selectedPage) {
        // Rebuilds the whole indicator: every old dot is removed, then page_count outlined 15x15
        // px dots with 10 px side margins are added. Example: page_count 3 and selectedPage 1 give
        // three outlines, and the second one is then filled. A page_count of 0 leaves the layout
        // empty, and any exception is swallowed.
        try {
            ImageView[] dots = new ImageView[page_count];
            layout_dots.removeAllViews();

            for (int i = 0; i < page_count; i++) {
                dots[i] = new ImageView(this);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
                params.setMargins(10, 0, 10, 0);
                dots[i].setLayoutParams(params);
                dots[i].setImageResource(R.drawable.shape_circle_outline);
                dots[i].setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
                layout_dots.addView(dots[i]);
            }

            if (page_count > 0) {
                // selectedPage must be 0..page_count-1. An out-of-range value throws after the outlines
                // were added, leaving no dot filled.
                dots[selectedPage].setImageResource(R.drawable.shape_circle);
                dots[selectedPage].setColorFilter(ContextCompat.getColor(this, R.color.grey_40), PorterDuff.Mode.SRC_ATOP);
            }
        } catch (Exception ignored) {
        }
    }

    @SuppressWarnings("Convert2MethodRef")
    public void showClockConfigDialog(View parentClockLayout, int index) {
        // Builds the clock configuration dialog. The size spinner lists 250 down to 10 in steps of
        // 10, and the font spinner lists font names that applyClockStyle maps to asset files.
        View v = LayoutInflater.from(this).inflate(R.layout.configure_clock_row, null);

        //The Spinner
        Spinner spinnerFontSize = v.findViewById(R.id.spinnerFontSize);
        Spinner spinnerFont = v.findViewById(R.id.spinnerFont);
        List<String> sizes = new ArrayList<String>();


        sizes.add("250");
        sizes.add("240");
        sizes.add("230");
        sizes.add("220");
        sizes.add("210");
        sizes.add("200");
        sizes.add("190");
        sizes.add("180");
        sizes.add("170");
        sizes.add("160");
        sizes.add("150");
        sizes.add("140");
        sizes.add("130");
        sizes.add("120");
        sizes.add("110");
        sizes.add("100");
        sizes.add("90");
        sizes.add("80");
        sizes.add("70");
        sizes.add("60");
        sizes.add("50");
        sizes.add("40");
        sizes.add("30");
        sizes.add("20");
        sizes.add("10");
        // Only the clock at index 0 offers size "0", which applyClockStyle treats as hidden.
        if (index == 0) {
            sizes.add("0");
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, sizes);
        spinnerFontSize.setAdapter(dataAdapter);
        // Preselects the entry whose text equals the saved size for this index, with the number
        // turned into a string before the adapter lookup.
        spinnerFontSize.setSelection(dataAdapter.getPosition(String.valueOf(settings.getInt(Integer.toString(index) + "dcClockSize"))));

        List<String> fonts = new ArrayList<String>();

        fonts.add("Default");
        fonts.add("Digital");
        fonts.add("Digital2");
        fonts.add("Rounded");
        fonts.add("Square");


        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, fonts);
        spinnerFont.setAdapter(dataAdapter2);

        // Preselects the saved font name for this clock index. Saving is handled by
        // ClockSizeClickListener when OK is pressed.
        spinnerFont.setSelection(dataAdapter2.getPosition(settings.getString(Integer.toString(index) + "dcFont")));


        final Dialog dialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button dialogButton = dialog.findViewById(R.id.OK);

        dialogButton.setOnClickListener(new ClockSizeClickListener(this, spinnerFontSize, index, spinnerFont, parentClockLayout, dialog));

        dialog.show();
    }

    /**
     * Reads "<index>dcClockSize" and "<index>dcFont" from the settings. A size of 0 hides the
     * clock, setting its text size to 1 and making it invisible. Any other size makes it visible
     * and sets white text with a black shadow. The focus listener adds a translucent white
     * background while the view has focus.
     */
    public void applyClockStyle(TextView tv, int index) {

        tv.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    tv.setBackgroundColor(android.graphics.Color.parseColor("#26FFFFFF"));
                } else {
                    tv.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        });
        if (this.settings.getInt(Integer.toString(index) + "dcClockSize") == 0) {
            tv.setTextSize(1);
            tv.setVisibility(View.INVISIBLE);
        } else {
            tv.setVisibility(View.VISIBLE);

            Typeface custom_font = Typeface.DEFAULT;

            // "Default" keeps the system typeface. Any other name loads "fonts/<name>.ttf" from
            // assets, and if that load fails the system default is kept.
            try {
                if (this.settings.getString(Integer.toString(index) + "dcFont").equals("Default")) {
                    custom_font = Typeface.DEFAULT;
                } else {
                    custom_font = Typeface.createFromAsset(getAssets(), "fonts/" + this.settings.getString(Integer.toString(index) + "dcFont") + ".ttf");
                }
            } catch (Exception ignored) {
            }
            tv.setTypeface(custom_font);
            tv.setTextSize(this.settings.getInt(Integer.toString(index) + "dcClockSize") != 0 ? this.settings.getInt(Integer.toString(index) + "dcClockSize") : 30);
            tv.setTextColor(android.graphics.Color.WHITE);
            tv.setShadowLayer(1, 2, 2, Color.BLACK);
        }
    }

    /**
     * When the top clock size is 0 (hidden), the configuration dialog opens directly. Otherwise a
     * two-item menu offers configure (ClockSettingsClickListener) and remove
     * (ClockSizeResetClickListener).
     */
    public void changeTopRightClockSettings(View v) {
        if (settings.prefs.getInt("0dcClockSize", 0) == 0) {
            showClockConfigDialog(findViewById(R.id.clock), 0);
        } else {
            View v2 = LayoutInflater.from(this).inflate(R.layout.dialog_menu_list, null);

            final Dialog dialog = new android.app.Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialog.setContentView(v2);
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));

            Button configure = dialog.findViewById(R.id.item1);
            configure.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(configure, "Configurar widget", 0, this, R.drawable.resize), null, null, null);
            configure.setOnClickListener(new ClockSettingsClickListener(this, dialog));

            Button reset = dialog.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
            reset.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(reset, "Remover widget", 0, this, R.drawable.remove_tile), null, null, null);
            reset.setOnClickListener(new ClockSizeResetClickListener(this, dialog));

            dialog.show();
        }
    }

    @SuppressWarnings({"CatchMayIgnoreException", "EmptyCatchBlock"})
    public void clickClock(View v) {
        // In edit mode a real click opens the clock settings. A null view, or edit mode 0, falls
        // through to opening a clock app.
        if (editMode == 1 && v != null) {
            changeTopRightClockSettings(null);
        } else {
            try {
                // Entries are tried in order, and the loop stops at the first one found installed.
                String[] clock_packages = {"com.google.android.deskclock", "Standard Alarm", "com.android.alarmclock", "com.android.alarmclock.AlarmClock", "Sony Alarm", "com.sonyericsson.alarm", "com.sonyericsson.alarm.Alarm", "Sony Ericsson Xperia Z", "com.sonyericsson.organizer", "com.sonyericsson.organizer.Organizer_WorldClock", "ASUS Alarm Clock", "com.asus.alarmclock", "com.asus.alarmclock.AlarmClock", "ASUS Desk Clock", "com.asus.deskclock", "com.asus.deskclock.DeskClock", "HTC Alarm ClockDT", "com.htc.android.worldclock", "com.htc.android.worldclock.WorldClockTabControl", "Standard Alarm ClockDT", "com.android.deskclock", "com.android.deskclock.AlarmClock", "Froyo Nexus Alarm ClockDT", "com.android.deskclock.DeskClock", "Moto Blur Alarm ClockDT", "com.motorola.blur.alarmclock", "com.motorola.blur.alarmclock.AlarmClock", "Samsung Galaxy S", "com.sec.android.app.clockpackage.ClockPackage", "com.sec.android.app.clockpackage", "com.macropinch.axe", "com.apalon.myclockfree", "com.alarmclock.xtreme.free"};

                int i = 0;
                boolean found = false;
                while (i < clock_packages.length && !found) {
                    String packageName = clock_packages[i];

                    boolean installed = true;

                    try {
                        getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    } catch (PackageManager.NameNotFoundException ignored) {
                        installed = false;
                    }
                    if (installed) {
                        Intent alarmIntent = getPackageManager().getLaunchIntentForPackage(packageName);
                        // An installed entry without a launch intent shows the built-in
                        // full-screen clock instead, and still ends the search.
                        if (alarmIntent == null) {
                            showFullScreenClock();
                        } else {
                            startActivity(alarmIntent);
                        }
                        found = true;
                    }
                    i++;
                }
                if (!found) {
                    showFullScreenClock();
                }
            } catch (NullPointerException e) {
                showFullScreenClock();
            }
        }
    }

    /**
     * Hides the clock and quick-launch views before starting ClockFullScreen with request code
     * 31037. onActivityResult shows them again.
     */
    public final void showFullScreenClock() {
        setLauncherVisibility(0);
        Intent intent = new Intent(this, ClockFullScreen.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(intent, 31037);
    }

    /**
     * A value of 0 hides and any other value shows. On TV-type devices only the clock container
     * and the quick-launch views change; on other devices the whole home view changes.
     */
    public void setLauncherVisibility(int i) {
        if (getPackageManager().hasSystemFeature("android.software.leanback") || getPackageManager().hasSystemFeature("android.hardware.type.television")) {

            if (i == 0) {
                findViewById(R.id.Clock_container).setVisibility(View.INVISIBLE);
                findViewById(R.id.openQuickLaunch).setVisibility(View.INVISIBLE);
                findViewById(R.id.openQuickLaunch2).setVisibility(View.INVISIBLE);
                findViewById(R.id.QuickLaunchMainContainter).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.Clock_container).setVisibility(View.VISIBLE);
                findViewById(R.id.openQuickLaunch).setVisibility(View.VISIBLE);
                findViewById(R.id.openQuickLaunch2).setVisibility(View.VISIBLE);
                findViewById(R.id.QuickLaunchMainContainter).setVisibility(View.VISIBLE);
            }
        } else {
            if (i == 0) {
                findViewById(R.id.activity_home).setVisibility(View.INVISIBLE);
            } else {
                findViewById(R.id.activity_home).setVisibility(View.VISIBLE);
            }
        }
    }


    @SuppressWarnings({"ConstantConditions", "Convert2Lambda"})
    @Override
    public void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Visibility is restored for every result, including a null result or a cancelled one,
        // because the full-screen clock and other child screens hide it.
        setLauncherVisibility(1);

        // Results without data intent end here, even with RESULT_OK, so the cleanup of cancelled
        // widgets below only runs when data is present.
        if (data == null) {
            return;
        } else if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // Each request code maps to one follow-up: 119047 recreates the activity, 4775
                // reopens the settings options, 101 reloads the wallpaper, 31037 restores focus
                // after the clock, 5 places a widget, 9 checks whether a new widget needs
                // configuration, and 7113 redraws a tile.
                case 119047: {
                    recreate();
                    return;
                }
                case 4775: {
                    showSettingsOptions(null);
                    return;
                }
                case 101: {
                    loadWallpaper();
                    return;
                }
                case 31037: {
                    setLauncherVisibility(1);
                    closeQuickViewAndRequestLastFocusedItem(null);
                    return;
                }
                // Reached from the widget configuration activity or directly from
                // addWidgetFromIntent. The widget is given the next free tile id, and its size is
                // stored under keys prefixed with that id.
                case 5: {
                    int appWidgetId = data.getExtras().getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                    AppWidgetProviderInfo appWidget = appWidgetManager.getAppWidgetInfo(appWidgetId);

                    int target = ColorUtils.nextTileId(settings);
                    AppWidgetHostView hostView = widgetHost.createView(this, appWidgetId, appWidget);
                    hostView.setTag(null);
                    hostView.setId(target);
                    hostView.setAppWidget(appWidgetId, appWidget);

                    AppWidgetProviderInfo appWidgetProviderInfo = AppWidgetManager.getInstance(getBaseContext()).getAppWidgetInfo(appWidgetId);
                    int widgetWidth = appWidgetProviderInfo.minWidth;
                    int widgetHeight = appWidgetProviderInfo.minHeight;

                    int workspaceCellWidth = getResources().getDimensionPixelSize(R.dimen.workspace_cell_width);
                    int workspaceCellHeight = getResources().getDimensionPixelSize(R.dimen.workspace_cell_height);

                    int workspaceWidthGap = getResources().getDimensionPixelSize(R.dimen.workspace_width_gap);
                    int workspaceHeightGap = getResources().getDimensionPixelSize(R.dimen.workspace_height_gap);

                    int iconPreviewSize = getResources().getDimensionPixelSize(R.dimen.preview_cell_size);

                    int minSpanX;
                    int minSpanY;

                    int cellSizeUsed = Math.min(workspaceCellWidth, workspaceCellHeight);

                    // The span counts cells by rounding up, plus one more cell on exact multiples.
                    // Example: minWidth 250 with a 100 px cell gives (250+100)/100 = 3. With a 10
                    // px gap and a 120 px preview cell, the width becomes 2*10 + 3*120 = 380 px.
                    minSpanX = (widgetWidth + cellSizeUsed) / cellSizeUsed;
                    minSpanY = (widgetHeight + cellSizeUsed) / cellSizeUsed;

                    int widgetWidthPx = (minSpanX - 1) * workspaceWidthGap + minSpanX * iconPreviewSize;
                    int widgetHeightPx = (minSpanY - 1) * workspaceHeightGap + minSpanY * iconPreviewSize;

                    // The tile is recorded in settings as a "Widget" tile whose ImageOnTile value
                    // is the app-widget id as a string. The toast tells the user to click the
                    // widget to configure it.
                    settings.putInt(1, "nullVisible");

                    settings.addItem(target + "", null);
                    settings.putString(Integer.toString(appWidgetId), target + "ImageOnTile");
                    settings.putInt(widgetWidthPx, target + "WidgetWidth");
                    settings.putInt(widgetHeightPx, target + "WidgetHeight");
                    PrefUtils.putString(settings.prefs, target + "BigOrSmallTile", "Widget");
                    Toast.makeText(this, "Clique no widget para configurá-lo.", Toast.LENGTH_SHORT).show();
                    return;
                }
                case 9: {
                    addWidgetFromIntent(data);
                    return;
                }
                case 7113: {
                    // The "TileID" extra must be a numeric view id. That id is used both to find
                    // the tile button and to rebuild its drawable.
                    String ID = data.getExtras().getString("TileID");
                    final ImageButton tile = findViewById(Integer.parseInt(ID));
                    tile.setImageDrawable(TileActivity.createTileDrawable(Integer.parseInt(ID), getApplicationContext()));
                    return;
                }
                default:
            }
            return;
        }

        // A cancelled widget pick that still carries a widget id releases that id from the host,
        // so an unused id is not left allocated.
        if (requestCode == 9) {//If the request came from us asking the user for a new widget, and they did NOT select a widget, remove the created Widget ID
            if (resultCode == RESULT_CANCELED) {
                int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
                if (appWidgetId != -1) {
                    widgetHost.deleteAppWidgetId(appWidgetId);
                }
            }
        }
    }

    /**
     * Widgets without a configuration activity go straight to the placement branch (request 5).
     * Otherwise the configure activity is started, and its result comes back as request 5.
     */
    public void addWidgetFromIntent(Intent data) {
        int appWidgetId = data.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
        AppWidgetProviderInfo appWidgetInfo = appWidgetManager.getAppWidgetInfo(appWidgetId);

        if (appWidgetInfo.configure == null) {
            onActivityResult(5, RESULT_OK, data);
        } else {
            // Launch over to configure widget, if needed
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE);
            intent.setComponent(appWidgetInfo.configure);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivityForResult(intent, 5);
        }
    }

    /**
     * Drawable.createFromPath returns null for a null path or an unreadable file, so a missing or
     * broken wallpaper leaves the home view with no background. The two toasts are shown only when
     * an exception is thrown.
     */
    public void loadWallpaper() {
        try {
            Drawable background = null;

            String path;
            path = this.settings.readString(null, "wallpaper_location");

            try {
                background = Drawable.createFromPath(path);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Algo deu errado, tente usar uma imagem menor.", Toast.LENGTH_SHORT).show();
            }

            findViewById(R.id.activity_home).setBackground(background);
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Ops, algo deu errado, tente usar um papel de parede menor", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request code 101 makes onActivityResult call loadWallpaper once the picker returns RESULT_OK
     * with data.
     */
    public void launchWallpaperPicker() {
        Intent i = new Intent(this, SetWallpaper.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivityForResult(i, 101);
    }

    public void showWallpaperDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_menu_list, null);

        final Dialog dialog = new android.app.Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Cancelling this menu is handled by SettingsCancelListener, and choosing "set wallpaper"
        // goes to WallpaperOptionsClickListener.
        dialog.setOnCancelListener(new SettingsCancelListener(this));

        Button item1 = dialog.findViewById(R.id.item1);
        item1.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(item1, "Definir papel de parede", 0, this, R.drawable.wallpaper), null, null, null);
        item1.setOnClickListener(new WallpaperOptionsClickListener(this, dialog));

        Button item3 = dialog.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
        item3.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(item3, "Remover papel de parede", 0, this, R.drawable.remove_tile), null, null, null);
        item3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The stored path is removed with a synchronous commit, so a loadWallpaper call
                // after this point no longer finds it.
                SharedPreferences.Editor editor = settings.prefs.edit();
                editor.remove("wallpaper_location");
                editor.commit();
                // TV-type devices only clear the home view background. Other devices clear the
                // system wallpaper through WallpaperManager, and an IOException there is only
                // printed.
                if (getPackageManager().hasSystemFeature("android.software.leanback") || getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                    findViewById(R.id.activity_home).setBackground(null);
                } else {
                    try {
                        WallpaperManager.getInstance(getApplicationContext()).clear();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                dialog.dismiss();
            }
        });

        dialog.show();
    }

    public void showImportExportDialog() {
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_menu_list, null);

        final Dialog dialog = new android.app.Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(v);
        dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));

        // Cancelling goes to ShowSettingsCancelListener. Import and export are handled by their
        // own listeners, each of which receives this dialog.
        dialog.setOnCancelListener(new ShowSettingsCancelListener(this));

        Button importConfig = dialog.findViewById(R.id.item1);
        importConfig.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(importConfig, "Importar configuração", 0, this, R.drawable.import_configuration), null, null, null);
        importConfig.setOnClickListener(new ImportExportClickListener(this, dialog));

        Button exportConfig = dialog.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
        exportConfig.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.createMenuIcon(exportConfig, "Configuração de exportação", 0, this, R.drawable.export_configuration), null, null, null);
        exportConfig.setOnClickListener(new ExportConfigClickListener(this, dialog));

        dialog.show();
    }

    public void enableEditMode() {
        // Turning edit mode on starts a new editing round. Already being in edit mode leaves the
        // flags unchanged.
        if (editMode == 0) {
            editMode = 1;
            editLayoutFinished = 0;
        }
    }
}
