/*
 * Screen listing apps in a grid. Icons are loaded by LoadAppListTask on a background thread, which
 * gets this activity and a Handler made on the UI thread. A PreferenceStore is opened, and the
 * HiddenAppsList key is held in prefsKey. isPackageInstalled checks a package name against the
 * package manager. Setup failures show a toast and close the screen.
 */
package app.alsanex.settvbox.views;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.listeners2.LoadAppListTask;
import app.model.AppEntry;
import app.widget.PreferenceStore;

import java.util.List;

public class AppsListActivity extends Activity {

    public PreferenceStore store;
    public List<AppEntry> apps;
    public GridView grid;
    public PackageManager packageManager;
    public String prefsKey = "HiddenAppsList";
    public Activity activity = this;



    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        try{
            setContentView(R.layout.activity_apps_list);

            store = new PreferenceStore(this.getApplicationContext());

            Button textView = this.findViewById(R.id.drawerBannerColour);
            textView.setText("Aplicativos");

            Handler handler = new Handler();
            Thread thread = new Thread(
                    new LoadAppListTask(this, handler)); //loading icons in thread
            thread.start();
        } catch(Exception e)  {
            Toast.makeText(this.getApplicationContext(), "Alguma coisa deu errado. Por favor tente outra vez.", Toast.LENGTH_SHORT).show();
            this.finish();
        }
    }

    /**
     * Returns true when the package manager knows the name. Otherwise recreate restarts this
     * activity, which runs onCreate and its loading again, and false is returned.
     */
    public boolean isPackageInstalled (String packageName) {
        try {
            // The returned PackageInfo is discarded; only whether the lookup throws matters.
            activity.getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            return  true;
        }
        catch (PackageManager.NameNotFoundException e) {
            recreate();
        }
        return false;
    }


    @Override
    public void onBackPressed(){
        this.finish();
    }


    @Override
    public void onStart(){
        super.onStart();

    }




}
