/*
 * Makes the add/remove screen's progress bar visible; LoadAppsTask posts it to the main looper
 * because it changes a view.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AddRemoveAppsActivity;

  public final class ShowProgressTask implements java.lang.Runnable {
      public final AddRemoveAppsActivity activity;

      @Override
      public final void run() {
          activity.findViewById(R.id.progressBar1).setVisibility(android.view.View.VISIBLE);
      }

      public ShowProgressTask(AddRemoveAppsActivity activity) {
        this.activity = activity;
    }
}
