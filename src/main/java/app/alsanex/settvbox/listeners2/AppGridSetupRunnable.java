package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;

public final class AppGridSetupRunnable implements Runnable {
    public final CreateTileFromApplicationIcon activity;

    public final void run() {
        CreateTileFromApplicationIcon it = this.activity;

        try {
            // Hiding the progress bar is best effort. An exception there does not stop the grid
            // from being filled.
            it.runOnUiThread(new HideProgressRunnable(it));
        } catch (Exception ignored) {
        }

        it.grid = it.findViewById(R.id.icon_selector);
        it.grid.setAdapter(new AppIconAdapter(it, it, R.layout.gridviewitem3columns_textbelowicon, it.apps));
        it.grid.setOnItemClickListener(new AppTileClickListener(it));
        // requestFocusFromTouch leaves touch mode so that remote focus lands on the grid.
        it.grid.requestFocusFromTouch();
        it.grid.requestFocus();
    }

    public AppGridSetupRunnable(CreateTileFromApplicationIcon activity) {
        super();
        this.activity = activity;
    }
}
