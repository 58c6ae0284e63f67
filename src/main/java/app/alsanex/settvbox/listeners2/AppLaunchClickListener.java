/*
 * Reacts to a tap in the app list. An installed package other than this one is started through its
 * normal launch intent, or through its TV (leanback) launch intent if it has no normal one.
 * Picking this app's own package instead returns RESULT_OK with the starting intent and closes the
 * list.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.alsanex.settvbox.views.AppsListActivity;

public final class AppLaunchClickListener implements AdapterView.OnItemClickListener {
    public AppLaunchClickListener(AppsListActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // The entry's name field holds the package name.
        String packageName = activity.apps.get(position).name.toString();

        if (activity.isPackageInstalled(packageName)) {
            // Selecting the host's own package acts as a "done" choice and does not relaunch the
            // app.
            if (packageName.equals(activity.getPackageName())) {
                activity.setResult(Activity.RESULT_OK, activity.getIntent());
                activity.finish();
            } else {
                Intent intent = activity.packageManager.getLaunchIntentForPackage(activity.apps.get(position).name.toString());
                if (intent == null) {
                    // Apps that declare only a leanback launcher activity return null from
                    // getLaunchIntentForPackage, so the TV launch intent is tried next.
                    intent = activity.packageManager.getLeanbackLaunchIntentForPackage(activity.apps.get(position).name.toString());
                }
                activity.startActivity(intent);
            }
        }
    }

    private final AppsListActivity activity;
}
