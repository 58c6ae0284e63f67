/*
 * Hides the add/remove screen's progress bar; it changes a view, so it has to run on the main
 * thread, where SetupAddRemoveGridTask posts it.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AddRemoveAppsActivity;

    public final class HideProgressTask implements java.lang.Runnable {
        public final AddRemoveAppsActivity activity;

        @Override
        public final void run() {
            activity.findViewById(R.id.progressBar1).setVisibility(android.view.View.GONE);
        }

        public HideProgressTask(AddRemoveAppsActivity activity) {
            this.activity = activity;
        }
    }
