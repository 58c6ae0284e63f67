/*
 * Runs after a security check for the settings tile and decides what that tile opens. A failed
 * check does nothing. In edit mode it shows a two-button menu for changing the tile's apps.
 * Otherwise it reads the stored "SettingsList" entries. An empty first entry opens the system
 * settings screen, a single entry launches that app, and anything else opens the tile drawer list.
 * Each of these three paths then closes the quick view.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.TileDrawerListActivity;
import app.notifications.dialogs.SecurityDialog;
import app.util.PrefUtils;

import java.util.Objects;

public final class AppDrawerMenuListener implements SecurityDialog.OnSecurityResultListener {
    public final MainActivity activity;

    public AppDrawerMenuListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSecurityResult(boolean passed) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        if (!passed) {
            return;
        }
        // editMode is a static flag on MainActivity, and only the value 1 gives the edit menu.
        // This path returns before the quick view is closed, so the menu appears over it.
        if (MainActivity.editMode == 1) {
            View inflate = LayoutInflater.from(mainActivity).inflate(R.layout.dialog_menu_list, null);
            Dialog dialog = new Dialog(mainActivity, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
            dialog.setContentView(inflate);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            Button button = dialog.findViewById(R.id.item1);
            button.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.setTextAndGetDrawable(button, "Adicionar/Remover aplicativos", 0, mainActivity, R.drawable.add_remove_applications), null, null, null);
            // Both button listeners receive the dialog so they can dismiss it after acting.
            button.setOnClickListener(new AddRemoveAppsClickListener(mainActivity, dialog));
            Button button2 = dialog.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
            button2.setCompoundDrawablesWithIntrinsicBounds(PrefUtils.setTextAndGetDrawable(button2, "Limpar aplicativos e redefinir para o padr\u00e3o", 0, mainActivity, R.drawable.remove_tile), null, null, null);
            button2.setOnClickListener(new ClearSettingsClickListener(mainActivity, dialog));
            dialog.show();
            return;
        }

        // appListName is set before branching because the drawer intents pass it as the "AppList"
        // extra and the stale-entry removal below uses it as the list key.
        mainActivity.appListName = "SettingsList";
        String[] apps = mainActivity.settings.getList("SettingsList");
        // getList must return at least one element, or apps[0] throws. An empty first entry means
        // no app is stored, so the system settings screen opens.
        if (apps[0].toString().equals("")) {
            Intent intent1 = new Intent("android.settings.SETTINGS");
            try {
                mainActivity.startActivityForResult(intent1, 0);
            } catch (ActivityNotFoundException e) {
                Intent i = new Intent(mainActivity, TileDrawerListActivity.class);
                i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                i.putExtra("AppList", mainActivity.appListName);
                mainActivity.startActivityForResult(i, 4317);
            }
        } else if (apps.length == 1 && apps[0].toString() != "") {
            boolean isInstalled;
            String packageName = apps[0].toString();
            try
            {
                // getPackageInfo throws NameNotFoundException for a package that is not installed.
                // The entry is then removed from SettingsList and nothing launches, but the quick
                // view is still closed.
                mainActivity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                isInstalled = true;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                mainActivity.settings.removeItem(packageName, mainActivity.appListName);
                isInstalled = false;
            }
            if(isInstalled){
                PackageManager packageManager = mainActivity.getPackageManager();
                Intent i = packageManager.getLaunchIntentForPackage(apps[0].toString());
                if (i == null)
                {
                    // Apps with only a TV launcher entry have no regular launch intent, so the
                    // leanback one is tried. With neither, nothing launches.
                    i = packageManager.getLeanbackLaunchIntentForPackage(apps[0].toString());
                }
                if (i != null) mainActivity.startActivity(i);
            }

        } else {
            // Reached with two or more stored entries, so the user picks one from the drawer list.
            // REORDER_TO_FRONT brings an existing list screen forward instead of stacking another.
            Intent i = new Intent(mainActivity, TileDrawerListActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            i.putExtra("AppList", mainActivity.appListName);
            mainActivity.startActivityForResult(i, 4317);
        }

        // Runs after every branch outside edit mode, including the fallback and the case where no
        // launch intent was found.
        mainActivity.closeQuickViewAndRequestLastFocusedItem(null);
    }
}
