/*
 * Launches the app behind a tapped tile drawer entry. Entries named "Empty Tile" do nothing.
 * Otherwise the package is checked with the package manager. If it is gone, the activity restarts
 * itself to rebuild the list. If it is present, its launch intent is started and the drawer
 * closes.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.AdapterView;

import app.alsanex.settvbox.views.TileDrawerListActivity;

public class AppItemClickListener implements AdapterView.OnItemClickListener {
    public final TileDrawerListActivity activity;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The entry's name holds the package name that is looked up and launched.
        String packageName = this.activity.tileApps.get(position).name.toString();
        if (!"Empty Tile".equals(packageName)) {
            boolean installed = false;
            try {
                PackageManager pm = activity.hostActivity.getPackageManager();
                // Only whether this throws matters: NameNotFoundException means the package is no
                // longer installed.
                pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                installed = true;
            } catch (PackageManager.NameNotFoundException e) {
                // app no longer installed: reload the list
                activity.finish();
                // The activity restarts with its own intent, so the list is reloaded without the
                // missing app.
                activity.startActivity(activity.getIntent());
            }
            if (installed) {
                Intent intent = activity.packageManager.getLaunchIntentForPackage(packageName);
                if (intent == null) {
                    // Apps that declare only a leanback launcher activity have no regular launch
                    // intent, so the leanback one is tried next.
                    intent = activity.packageManager.getLeanbackLaunchIntentForPackage(packageName);
                }
                activity.startActivity(intent);
                this.activity.finish();
            }
        }
    }

    public AppItemClickListener(final TileDrawerListActivity activity) {
        super();
        this.activity = activity;
    }
}
