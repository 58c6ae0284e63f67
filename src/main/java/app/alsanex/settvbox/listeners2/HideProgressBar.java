/*
 * Hides the list screen's progress bar by setting it to GONE, packaged as a Runnable. Because it
 * touches a view, it must run on the UI thread.
 */
package app.alsanex.settvbox.listeners2;

import android.view.View;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AppsListActivity;

public final class HideProgressBar implements Runnable {
    public HideProgressBar(AppsListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.findViewById(R.id.progressBar1).setVisibility(View.GONE);
    }

    private final AppsListActivity activity;
}
