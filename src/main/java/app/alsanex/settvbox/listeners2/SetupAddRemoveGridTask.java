/*
 * Attaches the loaded app list to the add/remove grid: it hides the progress bar, sets an
 * AddRemoveAppsAdapter over activity.apps with AppSelectListener for taps, and gives the grid
 * focus. LoadAppsTask posts it once activity.apps is complete.
 */
package app.alsanex.settvbox.listeners2;

import android.os.Handler;
import android.os.Looper;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AddRemoveAppsActivity;

  public final class SetupAddRemoveGridTask implements java.lang.Runnable {
      public final AddRemoveAppsActivity activity;

      @Override
      public final void run() {
          // HideProgressTask is posted to the main looper rather than run inline, so the bar is
          // hidden in a later main-thread step.
          Handler creatorHandler = new Handler(Looper.getMainLooper());
          creatorHandler.post(new HideProgressTask(activity));
          activity.grid = activity.findViewById(R.id.icon_selector);
          activity.grid.setAdapter(new AddRemoveAppsAdapter(activity, activity, R.layout.gridviewitem3columns_icon_textrightoficon, activity.apps));
          activity.grid.setOnItemClickListener(new AppSelectListener(activity));
          // requestFocusFromTouch leaves touch mode before focusing, so the grid gets focus
          // whether or not the device is in touch mode.
          activity.grid.requestFocusFromTouch();
          activity.grid.requestFocus();
      }

        public SetupAddRemoveGridTask(AddRemoveAppsActivity activity) {
            this.activity = activity;
        }
    }
