/*
 * Shows the tile picker's progress bar. It is posted to the UI thread by InstalledAppsLoader while
 * the app list loads.
 */
package app.alsanex.settvbox.listeners2;

import android.view.View;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public final class ShowProgressRunnable implements Runnable {
    public final CreateTileFromApplicationIcon tile;

    public final void run() {
        // Paired with HideProgressRunnable, which sets the same bar back to GONE once the grid is
        // ready.
        tile.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
    }

    public ShowProgressRunnable(CreateTileFromApplicationIcon tile) {
        super();
        this.tile = tile;
    }
}
