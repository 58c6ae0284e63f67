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

/**
 * Collects launchable apps for the tile picker, then posts AppGridSetupRunnable to handler to
 * build the grid.
 */
public final class InstalledAppsLoader implements Runnable {
    public final CreateTileFromApplicationIcon activity;
    public final Handler handler;

    public final void run() {
        CreateTileFromApplicationIcon it;
        Handler handler;

        it = this.activity;
        handler = this.handler;

        ResolveInfo resolveInfo;
        AppEntry app;
        HashSet appEntries;

        Thread.currentThread().setPriority(Thread.MAX_PRIORITY);

        try {
            // A failure to show progress is swallowed so the scan still runs.
            it.runOnUiThread(new ShowProgressRunnable(it));
        } catch (Exception ignored) {
        }

        String[] hiddenList = it.settings.getList("HiddenAppsList");
        it.packageManager = it.getPackageManager();

        it.apps = new ArrayList();
        Intent i = PrefUtils.newIntent("android.intent.action.MAIN",
                null, "android.intent.category.LAUNCHER");
        List availableActivities = it.packageManager.queryIntentActivities(i, 0);

        i = PrefUtils.newIntent("android.intent.action.MAIN", null,
                "android.intent.category.LEANBACK_LAUNCHER");
        // TV leanback launcher activities are queried as well, so TV-only apps appear too.
        List leanbackActivities = it.packageManager.queryIntentActivities(i, 0);

        ResolveInfo resolveInfo1 = (ResolveInfo) availableActivities
                .get(0);
        String pkgName = resolveInfo1.resolvePackageName;
        appEntries = new HashSet();

        // The two queries return separate ResolveInfo objects, so this set does not merge an app
        // found by both. appNames below does that.
        appEntries.addAll(availableActivities);
        appEntries.addAll(leanbackActivities);

        // package names already added, so each app appears once
        HashSet appNames = new HashSet();

        // Set iteration order is unspecified, so when a package has several entries, which entry's
        // label and icon are kept is not fixed.
        for (Object obj : appEntries) {
            resolveInfo = (ResolveInfo) obj;
            app = new AppEntry();
            app.label = resolveInfo.loadLabel(it.packageManager);
            app.name = resolveInfo.activityInfo.packageName;
            try {
                // Big tiles try the app banner first, and a null banner falls back to the regular
                // icon. If both lookups fail, the entry keeps a null icon and is still listed.
                if (it.bigOrSmallTile.equals("Big")) {
                    app.icon = it.getPackageManager().getApplicationBanner(resolveInfo.activityInfo.packageName);
                }
                if (app.icon == null) {
                    app.icon = it.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName);
                }
            } catch (PackageManager.NameNotFoundException | NoSuchMethodError e) {
                try {
                    app.icon = it.getPackageManager().getApplicationIcon(resolveInfo.activityInfo.packageName);
                } catch (PackageManager.NameNotFoundException | NoSuchMethodError ignored) {
                }
            }
            // Hidden apps are filtered by package name, and only the first entry for each package
            // is kept.
            if (!Arrays.asList(hiddenList).contains(app.name.toString()) && !appNames.contains(resolveInfo.activityInfo.packageName)) {
                appNames.add(resolveInfo.activityInfo.packageName);
                it.apps.add(app);
            }
        }

        // Order comes from AppEntry's natural ordering.
        Collections.sort(it.apps);
        handler.post(new AppGridSetupRunnable(it));

    }

    public InstalledAppsLoader(CreateTileFromApplicationIcon activity, final Handler handler) {
        super();
        this.activity = activity;
        this.handler = handler;
    }
}
