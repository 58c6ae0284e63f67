/*
 * Hides the tile picker's progress bar. It is run on the UI thread because it changes a view.
 */
package app.alsanex.settvbox.listeners2;

import android.view.View;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public final class HideProgressRunnable implements Runnable {
    public final CreateTileFromApplicationIcon tile;

    public final void run() {
        // GONE also frees the bar's layout space, so the grid can use it.
        tile.findViewById(R.id.progressBar1).setVisibility(View.GONE);
    }

    public HideProgressRunnable(CreateTileFromApplicationIcon tile) {
        super();
        this.tile = tile;
    }
}
