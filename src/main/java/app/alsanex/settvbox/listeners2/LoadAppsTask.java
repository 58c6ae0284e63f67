/*
 * Builds the list for the add/remove apps screen on a worker thread. It shows the progress bar
 * through the main looper, gathers launcher and leanback activities, keeps one entry per package,
 * sorts them, appends a "Feito" entry and posts SetupAddRemoveGridTask through handler. Unlike
 * LoadAppListTask, every app keeps its loaded label and no placeholder is added for an empty list.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Intent;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.views.AddRemoveAppsActivity;

import app.model.AppEntry;

import app.util.PrefUtils;

public final class LoadAppsTask implements Runnable {
    public final AddRemoveAppsActivity activity;
    public final android.os.Handler handler;

    @Override
    public final void run() {
        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);
        // A Handler on the main looper carries the view change to the UI thread, because run
        // itself executes elsewhere.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new ShowProgressTask(activity));
        // Packages in the list under activity.prefsKey are left out; this key is separate from
        // activity.appListName, the list AppSelectListener edits.
        String[] hiddenList = activity.hiddenAppsStore.getList(activity.prefsKey);
       activity.packageManager = activity.getPackageManager();
       activity.apps = new java.util.ArrayList();
        Intent launcherIntent = PrefUtils.newIntent("android.intent.action.MAIN", null, "android.intent.category.LAUNCHER");
        java.util.List launcherActivities = activity.packageManager.queryIntentActivities(launcherIntent, 0);
        Intent leanbackIntent = PrefUtils.newIntent("android.intent.action.MAIN", null, "android.intent.category.LEANBACK_LAUNCHER");
        java.util.List leanbackActivities = activity.packageManager.queryIntentActivities(leanbackIntent, 0);
        String resolvePackageName = ((android.content.pm.ResolveInfo)launcherActivities.get(0)).resolvePackageName;
        java.util.HashSet resolveInfos = new java.util.HashSet();
        resolveInfos.addAll(launcherActivities);
        resolveInfos.addAll(leanbackActivities);
        java.util.HashSet packageNames = new java.util.HashSet();
        java.util.Iterator iterator = resolveInfos.iterator();
        while(iterator.hasNext()) {
            android.content.pm.ResolveInfo resolveInfo = (android.content.pm.ResolveInfo)iterator.next();
            AppEntry appEntry = new AppEntry();
            appEntry.label = resolveInfo.loadLabel(activity.packageManager);
            appEntry.name = resolveInfo.activityInfo.packageName;
            appEntry.icon = resolveInfo.activityInfo.loadIcon(activity.packageManager);
            if(!java.util.Arrays.asList(hiddenList).contains(appEntry.name.toString())) {
                // One package can resolve to several activities, for example a launcher and a
                // leanback one, so only the first entry seen for each package name is added.
                if(!packageNames.contains(resolveInfo.activityInfo.packageName)) {
                    packageNames.add(resolveInfo.activityInfo.packageName);
                    activity.apps.add(appEntry);
                }
            }
        }
        java.util.Collections.sort(activity.apps);
        // The "Feito" entry is added after sorting so it always sits last, and its name is what
        // AppSelectListener checks before it closes the screen.
        AppEntry doneEntry = new AppEntry();
        doneEntry.label = "Feito";
        doneEntry.name = activity.getPackageName() + "Feito";
        doneEntry.icon = activity.getResources().getDrawable(R.drawable.savelayout);
        activity.apps.add(doneEntry);
        handler.post(new SetupAddRemoveGridTask(activity));
    }

    public LoadAppsTask(AddRemoveAppsActivity activity, android.os.Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }
}
