/*
 * Handles the app-info button of the app menu. For an installed package it opens the system
 * details screen for that package, and falls back to the general app-management screen when no
 * activity handles the details intent. The dialog is dismissed in every case.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.alsanex.settvbox.views.AppsListActivity;

public class AppInfoClickListener implements View.OnClickListener {
    private final AppsListActivity activity;
    private final String packageName;
    private final Dialog dialog;

    public AppInfoClickListener(AppsListActivity activity, String packageName, Dialog dialog) {
        this.activity = activity;
        this.packageName = packageName;
        this.dialog = dialog;
    }

    @Override

    public void onClick(View v) {
        // If the package is no longer installed, nothing opens and only the dialog closes.
        if (activity.isPackageInstalled(packageName)) {
            try {
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                // The details screen identifies its target through a "package:" URI, for example
                // "package:com.example.app".
                intent.setData(Uri.parse("package:" + packageName));
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ex) {
                activity.startActivity(new Intent("android.settings.MANAGE_APPLICATIONS_SETTINGS"));
            }
        }
        dialog.dismiss();
    }
}
