/*
 * Finishes the app picker once InstalledAppsLoader has filled activity.apps and posted this
 * runnable through its handler. It hides the progress bar, binds the app list to the icon grid
 * with a three-column layout, routes clicks to AppTileClickListener and gives the grid focus.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public final class AppGridSetupRunnable implements Runnable {
    public final CreateTileFromApplicationIcon activity;

    public final void run() {

        try {
            // Any exception from posting the hide step is swallowed so that the grid is still set
            // up.
            activity.runOnUiThread(new HideProgressRunnable(activity));
        } catch (Exception ignored) {
        }

        activity.grid = activity.findViewById(R.id.icon_selector);
        activity.grid.setAdapter(new AppIconAdapter(activity, activity, R.layout.gridviewitem3columns_textbelowicon, activity.apps));
        activity.grid.setOnItemClickListener(new AppTileClickListener(activity));
        // Focus is requested both in touch mode and normally, so the grid takes focus in either
        // input mode.
        activity.grid.requestFocusFromTouch();
        activity.grid.requestFocus();
    }

    public AppGridSetupRunnable(CreateTileFromApplicationIcon activity) {
        super();
        this.activity = activity;
    }
}
