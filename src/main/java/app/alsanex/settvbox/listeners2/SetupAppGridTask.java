/*
 * Builds the app drawer grid once LoadAppListTask has filled activity.apps: it hides the progress
 * bar, sets the column count, attaches an AppListAdapter with click and long-click listeners, and
 * focuses the grid.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AppsListActivity;

public final class SetupAppGridTask implements java.lang.Runnable {
    public final AppsListActivity activity;

    @Override
    public final void run() {
        try {
            activity.runOnUiThread(new HideProgressBar(activity));
        } catch (Exception e) {
        }
        activity.grid = activity.findViewById(R.id.icon_selector);
        AppListAdapter listadapter = new AppListAdapter(activity, activity, R.layout.gridviewitem3columns_textbelowicon, activity.apps);
        // A stored value of 0, which is also the default when "NumberofAppDrawerColumns" is unset,
        // gives 3 columns; any other value is used as it is, so 5 gives 5 columns.
        int columnsInStore = activity.store.prefs.getInt("NumberofAppDrawerColumns", 0);
        int nCol;
        if (columnsInStore == 0) {
            nCol = 3;
        } else {
            nCol = columnsInStore;
        }
        activity.grid.setNumColumns(nCol);
        activity.grid.setAdapter(listadapter);
        activity.grid.setOnItemClickListener(new AppLaunchClickListener(activity));
        activity.grid.setOnItemLongClickListener(new AppLongClickListener(activity));
        // Focus is requested from touch mode as well as normally, so the grid is focused in either
        // mode.
        activity.grid.requestFocusFromTouch();
        activity.grid.requestFocus();
    }

    public SetupAppGridTask(AppsListActivity activity) {
        this.activity = activity;
    }
}
