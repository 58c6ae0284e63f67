/*
 * Hides an app from the apps list. If the package is still installed, it is written to the store's
 * "HiddenAppsList" and the activity is recreated so the list redraws without it. The dialog is
 * dismissed whether or not the package was found.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.view.View;

import app.alsanex.settvbox.views.AppsListActivity;

public final class HiddenAppClickListener implements View.OnClickListener {
    public final AppsListActivity activity;
    public final String packageName;
    public final Dialog dialog;

    public final void onClick(View v) {
        if (activity.isPackageInstalled(packageName)) {
            try {
                // The package is removed and then added again under the same key, followed by the
                // recreate call.
                activity.store.removeItem(packageName, "HiddenAppsList");
                activity.store.addItem(packageName, "HiddenAppsList");
                // Recreating rebuilds the activity, which reloads its list with the hidden set
                // applied.
                activity.recreate();
            } catch (ActivityNotFoundException ignored) {
            }
        }
        dialog.dismiss();
    }

    public HiddenAppClickListener(AppsListActivity activity, final String packageName, final Dialog dialog) {
        super();
        this.activity = activity;
        this.packageName = packageName;
        this.dialog = dialog;
    }
}
