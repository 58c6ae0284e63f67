/*
 * Shows the apps saved in one tile group as a grid. onCreate takes the group key from the
 * "AppList" extra and calls loadTiles. loadTiles reads the group's package list from
 * PreferenceStore, drops and unstores packages that are no longer installed, builds sorted
 * AppEntry items and binds them to the grid with click and long-click listeners. showTileMenu
 * opens a per-package menu that shows the app's system info page or removes the package and
 * restarts this activity. Leaving with back or hideTileDraw returns RESULT_OK unless the
 * "UserHasOpenedEditLayout" flag is set.
 */
package app.alsanex.settvbox.views;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.listeners2.AppGridAdapter;
import app.alsanex.settvbox.listeners2.AppItemClickListener;
import app.alsanex.settvbox.listeners2.TileLongClickListener;
import app.model.AppEntry;
import app.widget.PreferenceStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class TileDrawerListActivity extends Activity {
    public GridView appsGrid;
    public PackageManager packageManager;
    /**
     * Always this activity; used for the installed-package lookup in loadTiles.
     */
    public Activity hostActivity = this;
    public List<AppEntry> tileApps;
    public PreferenceStore tileStore;
    /**
     * Key of the stored list being shown, taken from the "AppList" extra. It is null when the
     * extra is absent.
     */
    public String TileGroup;
    /**
     * Package the open tile menu acts on. The button handlers read it when clicked, so each
     * showTileMenu call replaces it.
     */
    public String pendingPackage="";

    /**
     * Button handler that closes the drawer with no animation. RESULT_OK is set only while
     * "UserHasOpenedEditLayout" is 0; otherwise no result is set, which an Activity reports as
     * RESULT_CANCELED.
     */
    public void hideTileDraw(View view){
        if (tileStore.prefs.getInt("UserHasOpenedEditLayout", 0)==0) {
            setResult(RESULT_OK, getIntent());
        }finish();
        overridePendingTransition(0, 0);
    }
    @Override
    public void onBackPressed() {
        // Same result rule as hideTileDraw. super.onBackPressed is not called; finish does the
        // closing.
        if (tileStore.prefs.getInt("UserHasOpenedEditLayout", 0)==0) {
            setResult(RESULT_OK, getIntent());
        }
        finish();
        overridePendingTransition(0, 0);
    }

    /**
     * Builds a two-button menu dialog for one package, with a transparent window, and stores the
     * package in pendingPackage for the handlers.
     */
    public void showTileMenu(final String packageName){
        pendingPackage=packageName;
        final View dialogView = LayoutInflater.from(TileDrawerListActivity.this).inflate(R.layout.dialog_menu_list, null);
        final Dialog dialog = new Dialog(TileDrawerListActivity.this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        Button viewApptBtn = dialog.findViewById(R.id.item1);
        viewApptBtn.setText("App info");
        viewApptBtn.setVisibility(View.VISIBLE);
        viewApptBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.app_info), null, null, null);
        viewApptBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no app handles the details page for this package, the general app-management
                // settings screen opens instead.
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.parse("package:" + pendingPackage));
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Intent intent = new Intent(
                            android.provider.Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS);
                    startActivity(intent);
                }
                dialog.dismiss();
            }
        });
        Button removeTileBtn = dialog.findViewById(R.id.item6_lastitem_thishasdifferent_bg);
        removeTileBtn.setText("Remove app from tile");
        removeTileBtn.setVisibility(View.VISIBLE);
        removeTileBtn.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.drawable.remove_tile), null, null, null);
        removeTileBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The package is removed from the stored group, then the activity finishes and
                // restarts with its own intent so loadTiles runs again on the shortened list.
                tileStore.removeItem(pendingPackage, TileGroup);
                finish();
                startActivity(getIntent());
                dialog.dismiss();
            }
        });
        dialog.show();
    }
    public void loadTiles() {
        // A group that was never saved gets one empty entry before it is read.
        if(tileStore.getList(TileGroup)==null) tileStore.addItem("", TileGroup);
        final String [] packageNames = tileStore.getList(TileGroup);
        packageManager = getPackageManager();
        tileApps = new ArrayList<>();
        // An empty first entry, as created above, means the group has no apps and the scan is
        // skipped.
        if (!packageNames[0].toString().equals("")) {
            for (int i=0;i<packageNames.length;i++) {
                String packageName = packageNames[i].toString();
                boolean isPackageinstalled = false;
                try {
                    // getPackageInfo throws NameNotFoundException for an uninstalled package. That
                    // package is then removed from the stored group so later loads do not meet it.
                    hostActivity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
                    isPackageinstalled = true;
                } catch (PackageManager.NameNotFoundException e) {
                    isPackageinstalled = false;
                    tileStore.removeItem(packageName, TileGroup);
                }
                if (isPackageinstalled != false) {
                    try {
                        AppEntry appEntry = new AppEntry();
                        // Label, name and icon all come from the same package name. A
                        // NameNotFoundException here just leaves that app out of the grid.
                        appEntry.label = (String) packageManager.getApplicationLabel(
                                packageManager.getApplicationInfo(packageNames[i].toString(),
                                        PackageManager.GET_META_DATA));
                        appEntry.name = packageNames[i].toString();
                        appEntry.icon = packageManager.getApplicationIcon(packageNames[i].toString());
                        tileApps.add(appEntry);

                    } catch (PackageManager.NameNotFoundException e) {
                        ;
                    }
                }
            }
        }
        // Sorting relies on AppEntry's own natural ordering.
        Collections.sort(tileApps);
        // An empty result becomes a single "Empty Tile" placeholder, so the grid always has at
        // least one item.
        if (tileApps.isEmpty()){
            AppEntry appEntry = new AppEntry();
            appEntry.label = "Empty Tile";
            appEntry.name = "Empty Tile";
            appEntry.icon = getResources().getDrawable(R.drawable.app_icon);
            tileApps.add(appEntry);
        }
        appsGrid = findViewById(R.id.apps_list);
        AppGridAdapter adapter = new AppGridAdapter(this,this, R.layout.gridviewitem_dynamic_columns, tileApps);
        // Columns follow the item count: 1 item gives 1 column, 2 gives 2, 3 gives 3, 4 gives 2
        // for a 2x2 grid, and 5 or more give 3. For example, 7 apps fill three columns over three
        // rows.
        if(tileApps.size()==1) appsGrid.setNumColumns(1);
        if(tileApps.size()==2) appsGrid.setNumColumns(2);
        if(tileApps.size()==3) appsGrid.setNumColumns(3);
        if(tileApps.size()==4) appsGrid.setNumColumns(2);
        if(tileApps.size()>=5) appsGrid.setNumColumns(3);
        appsGrid.setAdapter(adapter);
        appsGrid.setOnItemClickListener(new AppItemClickListener(this));
        appsGrid.setOnItemLongClickListener(new TileLongClickListener(this));
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any exception while inflating, creating the store or loading tiles shows a toast and
        // finishes the activity.
        try {
            setContentView(R.layout.activity_tile_drawer_list);
            tileStore = new PreferenceStore(getApplicationContext());
            TileGroup = getIntent().getStringExtra("AppList");
            loadTiles();
        }catch(Exception e){Toast.makeText(getApplicationContext(), "Alguma coisa deu errado. Por favor tente outra vez.", Toast.LENGTH_SHORT).show();finish();}
    }
    @Override
    public void onStart() {
        super.onStart();

    }
}
