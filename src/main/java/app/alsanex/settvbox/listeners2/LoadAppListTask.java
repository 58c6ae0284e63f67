/*
 * Builds the app drawer's list on a worker thread. It queries launcher and TV (leanback) launcher
 * activities, drops packages in the hidden list and repeats, sorts the rest, and then posts
 * SetupAppGridTask through handler to build the grid. It replaces activity.apps and
 * activity.packageManager, which the adapter and the grid setup read afterwards.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Intent;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AppsListActivity;

import app.model.AppEntry;

import app.util.PrefUtils;

 public final class LoadAppListTask implements Runnable {
     public final AppsListActivity activity;
     public final android.os.Handler handler;

     @Override
     public final void run() {
         Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
         try {
             // Showing the progress bar is sent to the UI thread, and any exception from that is
             // ignored so that loading carries on.
             activity.runOnUiThread(new ShowProgressBar(activity));
         } catch (Exception e) {
         }
         // Packages named in the list stored under activity.prefsKey are left out of the drawer.
         String[] hiddenList = activity.store.getList(activity.prefsKey);
         activity.packageManager = activity.getPackageManager();
         activity.apps = new java.util.ArrayList();
         Intent launcherIntent = PrefUtils.newIntent("android.intent.action.MAIN", null, "android.intent.category.LAUNCHER");
         java.util.List launcherActivities = activity.packageManager.queryIntentActivities(launcherIntent, 0);
         Intent leanbackIntent = PrefUtils.newIntent("android.intent.action.MAIN", null, "android.intent.category.LEANBACK_LAUNCHER");
         java.util.List leanbackActivities = activity.packageManager.queryIntentActivities(leanbackIntent, 0);
         String resolvePackageName = ((android.content.pm.ResolveInfo) launcherActivities.get(0)).resolvePackageName;
         // A package can still appear more than once here, for instance with both a launcher and a
         // leanback activity, so packageNames below keeps only the first entry met for each
         // package.
         java.util.HashSet resolveInfos = new java.util.HashSet();
         resolveInfos.addAll(launcherActivities);
         resolveInfos.addAll(leanbackActivities);
         java.util.HashSet packageNames = new java.util.HashSet();
         java.util.Iterator iterator = resolveInfos.iterator();
         while (iterator.hasNext()) {
             android.content.pm.ResolveInfo resolveInfo = (android.content.pm.ResolveInfo) iterator.next();
             AppEntry appEntry = new AppEntry();
             // The app's own package gets a fixed label instead of the one loaded from the package
             // manager.
             if (resolveInfo.activityInfo.packageName.equals(activity.getPackageName())) {
                 appEntry.label = "Principais configura\u00e7\u00f5es da SetTvBox";
             } else {
                 appEntry.label = resolveInfo.loadLabel(activity.packageManager);
             }
             appEntry.name = resolveInfo.activityInfo.packageName;
             appEntry.icon = resolveInfo.activityInfo.loadIcon(activity.packageManager);
             // An entry is kept only if its package is not hidden and has not been seen yet; which
             // of a package's activities wins depends on HashSet iteration order.
             if (!java.util.Arrays.asList(hiddenList).contains(appEntry.name.toString())) {
                 if (!packageNames.contains(resolveInfo.activityInfo.packageName)) {
                     packageNames.add(resolveInfo.activityInfo.packageName);
                     activity.apps.add(appEntry);
                 }
             }
         }
         // The order comes from AppEntry's own comparison.
         java.util.Collections.sort(activity.apps);
         // When every app is hidden, a single "Bloco Vazio" entry with the bundled app_icon is
         // added so the grid still has one cell.
         if (activity.apps.isEmpty()) {
             AppEntry emptyEntry = new AppEntry();
             emptyEntry.label = "Bloco Vazio";
             emptyEntry.name = "Bloco Vazio";
             emptyEntry.icon = activity.getResources().getDrawable(R.drawable.app_icon);
             activity.apps.add(emptyEntry);
         }
         // Grid setup changes views, so it is posted to handler instead of running on this worker
         // thread.
         handler.post(new SetupAppGridTask(activity));
     }

     public LoadAppListTask(AppsListActivity activity, android.os.Handler handler) {
         this.activity = activity;
         this.handler = handler;
     }
 }
