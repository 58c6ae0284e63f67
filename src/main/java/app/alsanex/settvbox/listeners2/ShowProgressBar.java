/*
 * Makes the list screen's progress bar visible, packaged as a Runnable. Because it touches a view,
 * it must run on the UI thread.
 */
package app.alsanex.settvbox.listeners2;

import android.view.View;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AppsListActivity;

public final class ShowProgressBar implements Runnable {
    public ShowProgressBar(AppsListActivity activity) {
        this.activity = activity;
    }

    public void run() {
        activity.findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
    }

    private final AppsListActivity activity;
}
