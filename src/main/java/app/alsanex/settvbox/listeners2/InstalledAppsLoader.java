/*
 * Runs off the UI thread to build the list of launchable apps shown in the tile icon picker. It
 * shows a progress bar, queries main activities in both the LAUNCHER and LEANBACK_LAUNCHER
 * categories, and merges the two results. It turns each result into an AppEntry with a label,
 * package name and icon, skipping hidden packages and packages already added. It then sorts the
 * list and posts AppGridSetupRunnable to the handler. It writes activity.packageManager and
 * activity.apps, which the posted setup reads afterwards.
 */
package app.alsanex.settvbox.listeners2;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Handler;

import app.model.AppEntry;
import app.alsanex.settvbox.views.CreateTileFromApplicationIcon;
import app.util.PrefUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class InstalledAppsLoader implements Runnable {
    public final CreateTileFromApplicationIcon activity;
    public final Handler handler;

    public final void run() {
        ResolveInfo resolveInfo;
        AppEntry app;
        HashSet resolveInfos;

        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

        try {
            // View changes must happen on the UI thread, so showing the progress bar is posted
            // there. Any failure is ignored.
            activity.runOnUiThread(new ShowProgressRunnable(activity));
        } catch (Exception ignored) {
        }

        String[] hiddenList = activity.settings.getList("HiddenAppsList");
        activity.packageManager = activity.getPackageManager();

        // A fresh list is assigned instead of clearing the old one.
        activity.apps = new ArrayList();
        Intent intent = PrefUtils.newIntent("android.intent.action.MAIN",
                null, "android.intent.category.LAUNCHER");
        List availableActivities = activity.packageManager.queryIntentActivities(intent, 0);

        intent = PrefUtils.newIntent("android.intent.action.MAIN", null,
                "android.intent.category.LEANBACK_LAUNCHER");
        List leanbackActivities = activity.packageManager.queryIntentActivities(intent, 0);

        // With an empty launcher query, get(0) throws IndexOutOfBoundsException and the run ends
        // before the grid setup is posted.
        ResolveInfo resolveInfo1 = (ResolveInfo) availableActivities
                .get(0);
        String pkgName = resolveInfo1.resolvePackageName;
        // The set merges both query results. Its iteration order is undefined, which the sort at
        // the end makes up for. Duplicate packages are filtered by name in the loop.
        resolveInfos = new HashSet();

        resolveInfos.addAll(availableActivities);
        resolveInfos.addAll(leanbackActivities);

        // package names already added, so each app appears once
        HashSet appNames = new HashSet();

        for (Object obj : resolveInfos) {
            resolveInfo = (ResolveInfo) obj;
            app = new AppEntry();
            app.label = resolveInfo.loadLabel(activity.packageManager);
            app.name = resolveInfo.activityInfo.packageName;
            try {
                // Big tiles try the app's banner first. A null banner falls through to the regular
                // icon.
                if (activity.bigOrSmallTile.equals("Big")) {
                    app.icon = activity.getPackageManager().getApplicationBanner(resolveInfo.activityInfo.packageName);
                }
                if (app.icon == null) {
                    app.icon = activity.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName);
                }
            } catch (PackageManager.NameNotFoundException | NoSuchMethodError e) {
                try {
                    app.icon = activity.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName);
                } catch (PackageManager.NameNotFoundException | NoSuchMethodError ignored) {
                }
            }
            // Example: an app listed under both launcher categories is added the first time it is
            // seen and skipped the second time. A package in HiddenAppsList is never added.
            if (!Arrays.asList(hiddenList).contains(app.name.toString()) && !appNames.contains(resolveInfo.activityInfo.packageName)) {
                appNames.add(resolveInfo.activityInfo.packageName);
                activity.apps.add(app);
            }
        }

        // Sorting relies on AppEntry being Comparable. Otherwise it throws ClassCastException.
        Collections.sort(activity.apps);
        // The grid is bound only after the list is complete, through the handler.
        handler.post(new AppGridSetupRunnable(activity));

    }

    public InstalledAppsLoader(CreateTileFromApplicationIcon activity, final Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }
}
