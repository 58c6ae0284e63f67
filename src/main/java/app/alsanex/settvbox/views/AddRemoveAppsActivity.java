/*
 * Screen for choosing which apps belong in a named app list, whose name comes from the AppList
 * intent extra. It reads that list from PreferenceStore into hiddenApps, first adding an empty
 * item when no list exists. It then starts LoadAppsTask on a background thread, handing it this
 * activity and a Handler built on the UI thread. Any exception during setup shows a retry toast
 * and closes the screen.
 */
package app.alsanex.settvbox.views;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.GridView;
import android.widget.Toast;

import app.alsanex.settvbox.R;
import app.alsanex.settvbox.listeners2.LoadAppsTask;
import app.model.AppEntry;
import app.widget.PreferenceStore;

import java.util.List;

public class AddRemoveAppsActivity extends Activity {


    public List<AppEntry> apps;
    public GridView grid;
    public PackageManager packageManager;
    public Activity activity = this;




    /**
     * The preferences store where this feature stores it's preference in
     */
    public PreferenceStore hiddenAppsStore;
    /**
     * The preference key where where the Hidden Apps list is stored in
     */
    public String prefsKey = "HiddenAppsList";
    /**
     * The hidden apps list
     */
    public String[] hiddenApps;
    /**
     * Key of the list being edited; null when the intent carries no AppList extra.
     */
    public String appListName;

    @Override
    public void onCreate(Bundle savedState) {
        super.onCreate(savedState);
        try{
            setContentView(R.layout.activity_add_remove_apps);

            hiddenAppsStore = new PreferenceStore(getApplicationContext());

            // The view with id drawerBannerColour is a Button here and serves as the title.
            Button textView = this.findViewById(R.id.drawerBannerColour);
            textView.setText("Adicionar/Remover Aplicativos");

            //obtendo do intent a lista selecionada
            Intent intent = getIntent();
            appListName = intent.getStringExtra("AppList");

            //Apps a serem skipped (pular)
            if (hiddenAppsStore.getList(appListName) == null){
                // When no list exists under appListName yet, an empty-string item is stored before
                // the list is read back.
                hiddenAppsStore.addItem("",appListName);
            }
            hiddenApps = hiddenAppsStore.getList(appListName);

            // Thread que vai carregar as aplicações
            Handler handler = new Handler();
            // The Handler is created here on the UI thread, while the loading itself runs on the
            // new thread.
            Thread thread = new Thread(
                    new LoadAppsTask(this, handler));
            thread.start();
        } catch(Exception e)  {
            Toast.makeText(getApplicationContext(), "Alguma coisa deu errado. Por favor tente outra vez.", Toast.LENGTH_SHORT).show();
            // Closing after the toast keeps a half set-up screen from staying open.
            this.finish();
        }
    }

    @Override
    public void onBackPressed(){
        // Back only finishes; no result is set for the caller.
        this.finish();
    }

    @Override
    public void onStart(){
        super.onStart();

    }




}
