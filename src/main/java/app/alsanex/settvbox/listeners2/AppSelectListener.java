/*
 * Toggles a tapped app in the stored list named by activity.appListName and recolours its row,
 * while a tap on the "Feito" entry closes the screen. After each change activity.hiddenApps is
 * reloaded from the store, so the adapter's next redraw matches the stored state.
 */
package app.alsanex.settvbox.listeners2;

import app.alsanex.settvbox.views.AddRemoveAppsActivity;

  public final class AppSelectListener implements android.widget.AdapterView.OnItemClickListener {
      public final AddRemoveAppsActivity activity;

      @Override
      public final void onItemClick(android.widget.AdapterView parent, android.view.View view, int position, long id) {
          String appName = activity.apps.get(position).name.toString();

          // The "Feito" entry that LoadAppsTask appends is recognised by its name: the activity's
          // package name followed by "Feito".
          if(appName.equals(activity.getPackageName() + "Feito")) {
              activity.finish();
          } else {
              if(java.util.Arrays.asList(activity.hiddenApps).contains(appName)) {
                  activity.hiddenAppsStore.removeItem(appName, activity.appListName);
                  view.setBackgroundColor(android.graphics.Color.parseColor("#BFFF7F7F"));
                  activity.hiddenApps = activity.hiddenAppsStore.getList(activity.appListName);
              }
              else {
                  // Removing before adding keeps the name from being stored twice when it is
                  // already in the store but missing from the cached hiddenApps array.
                  activity.hiddenAppsStore.removeItem(appName, activity.appListName);
                  activity.hiddenAppsStore.addItem(appName, activity.appListName);
                  view.setBackgroundColor(android.graphics.Color.parseColor("#BF90EE90")); // light green
                  activity.hiddenApps = activity.hiddenAppsStore.getList(activity.appListName);
              }
          }
      }

      public AppSelectListener(AddRemoveAppsActivity activity) {
        this.activity = activity;
    }
}
