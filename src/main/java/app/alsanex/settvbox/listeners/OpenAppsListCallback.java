/*
 * Security-dialog callback. When approved, it opens AppsListActivity for a result under request
 * code 4775 and reuses an existing instance through REORDER_TO_FRONT. A denied result does
 * nothing.
 */
package app.alsanex.settvbox.listeners;

import android.content.Intent;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.views.AppsListActivity;
import app.notifications.dialogs.SecurityDialog;

public final class OpenAppsListCallback implements SecurityDialog.OnSecurityResultListener {
    public final MainActivity activity;

    public OpenAppsListCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSecurityResult(boolean result) {
        if (result) {
            // The quick view is closed and the launcher views hidden before the list starts.
            activity.closeQuickViewAndRequestLastFocusedItem(null);
            activity.setLauncherVisibility(0);
            Intent intent = new Intent(activity, AppsListActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            activity.startActivityForResult(intent, 4775);
        }
    }
}
