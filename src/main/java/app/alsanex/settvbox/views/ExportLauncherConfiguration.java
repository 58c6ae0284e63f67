/*
 * Lets the user browse external storage folders and write every entry of the app's preference
 * store into a text file in the chosen folder. onCreate checks that the storage root can be
 * listed. loadDirectory then fills the parallel labels and paths lists and the list adapter.
 * onListItemClick either opens a folder or, for the row whose path is null, writes one
 * key:type:value| line per preference into currentPath. loadDirectory resets parentPath and
 * currentPath on each call, and onBackPressed reads parentPath to go up a level or finish.
 */
package app.alsanex.settvbox.views;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ListActivity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.alsanex.settvbox.R;

import app.alsanex.settvbox.listeners2.DismissAndFinishClickListener;
import app.alsanex.settvbox.listeners2.ExportCancelListener;
import app.widget.PreferenceStore;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ExportLauncherConfiguration extends ListActivity {

    public TextView pathView;
    /**
     * Set to the folder that loadDirectory showed last; the export writes into this folder.
     */
    public String currentPath = "";
    /**
     * labels and paths are parallel: list row i shows labels[i] and acts on paths[i].
     */
    public List<String> labels = null;
    public PreferenceStore preferences;
    /**
     * The package restriction lets only this app's home screen resolve this intent. Only
     * hideTileDraw uses it.
     */
    public Intent homeIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).setPackage("app.alsanex.settvbox").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);

    /**
     * Called when the activity is first created.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.filebrowserlist);

        // preferences init
        preferences = new PreferenceStore(getApplicationContext());

        pathView = findViewById(R.id.path);
        // rootPath must be set before loadDirectory runs, because loadDirectory compares against
        // it to decide whether to add a "../" row.
        rootPath = Environment.getExternalStorageDirectory().getPath();
        File test = new File( rootPath );
        // listFiles returns null when the directory can't be read, for example without storage
        // permission, so the activity closes before any list is built.
        if(test.listFiles() == null){
            Toast.makeText(this, "Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo." , Toast.LENGTH_LONG).show();
            finish();
            return;
        }
        loadDirectory(rootPath);
        // This is the same string object as rootPath, which onBackPressed compares by reference to
        // decide when to close.
        parentPath = rootPath;

    }

    public List<String> paths = null;
    public String parentPath = "";
    public String rootPath = "";

    @SuppressWarnings("deprecation")
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // Only the export row has a null path, so this branch means export. It must come first
        // because new File(null) below would throw.
        if(paths.get(position) == null) {
            // EXPORTANDO CONFIGURACOES
            File file = new File(currentPath);
            try {
                // The name is the fixed prefix, a time stamp in yyyy-MM-dd-HHmmss (HH is the
                // 24-hour clock), and the .ttv2 extension that the import picker filters on.
                FileWriter fw = new FileWriter(new File(file, "TopTVLauncherPreferences" + new SimpleDateFormat("yyyy-MM-dd-HHmmss").format(new Date()) + ".ttv2"));
                PrintWriter pw = new PrintWriter(fw);
                // getAll returns every stored key, and each one becomes a line; for example, an
                // Integer 7 stored under key k is written as k:Int:7|.
                Map<String,?> result = preferences.prefs.getAll();
                String type = "";
                for(Map.Entry<String,?> entry : result.entrySet()) {
                    entry.getValue().getClass().toString();
                    if(entry.getValue().getClass().equals(String.class)){type="String";}
                    else if(entry.getValue().getClass().equals(Integer.class)){type="Int";}
                    else if(entry.getValue().getClass().equals(Boolean.class)){type="Boolean";}
                    pw.println(entry.getKey() + ":" + type + ":" + entry.getValue().toString() + "|");
                }
                pw.close();
                fw.close();
            }catch(Exception e) {
                // The return keeps the activity open on the same folder so the user can try again.
                Toast.makeText(this, "Algo deu errado, verifique as permissões do aplicativo." , Toast.LENGTH_LONG).show();
                return;
            }

            LayoutInflater li = LayoutInflater.from(this);
            View dialogView = li.inflate(R.layout.dialog_menu_list, null);
            Dialog lstDialog = new Dialog(this, android.R.style.Theme_DeviceDefault_Dialog_NoActionBar );
            lstDialog.setContentView(dialogView);
            lstDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Cancelling the dialog goes to ExportCancelListener, and tapping its text goes to
            // DismissAndFinishClickListener; both receive this activity.
            lstDialog.setOnCancelListener( new ExportCancelListener(ExportLauncherConfiguration.this) );

            TextView tv = lstDialog.findViewById(R.id.textContent);
            tv.setText("As preferências do iniciador foram exportadas para '" + file.toString() + "'.\n\nComo importar: Abra 'Configurações SetTvBox' ae selecione 'Importar/Exportar configuração do iniciador'.");
            tv.setVisibility(View.VISIBLE);
            tv.setOnClickListener( new DismissAndFinishClickListener(ExportLauncherConfiguration.this, lstDialog) );
            lstDialog.show();

            return;
        }

        // Rows here are "../" or subfolders, since loadDirectory lists no plain files.
        File file = new File(paths.get(position));

        if (file.isDirectory()) {
            if (file.canRead())
                loadDirectory(paths.get(position));
            else {
                new AlertDialog.Builder(this)
                        .setTitle("[" + file.getName() + "] pasta não pode ser lida!")
                        .setPositiveButton("OK", null).show();
            }
        }
    }

    public final void loadDirectory(String dirPath) {
        pathView.setText("" + dirPath);
        currentPath = dirPath;

        labels = new ArrayList<String>();
        paths = new ArrayList<String>();
        File file = new File(dirPath);
        File[] files = file.listFiles();
        // A directory that can't be listed shows no subdirectories.
        if (files == null) files = new File[0];

        // At the root, parentPath stays the rootPath object itself. For example, with root
        // /storage/emulated/0, opening Music makes parentPath a new "/storage/emulated/0" string
        // and the first row "../".
        parentPath = this.rootPath;
        if (!dirPath.equals(rootPath)) {
            parentPath = file.getParent();
            labels.add("../");
            paths.add(file.getParent());

        }
        // A null path marks the export entry
        paths.add(null);
        labels.add("** Exportar configuração do iniciador aqui. **");

        // Only readable, non-hidden folders are added after the export row.
        int index = 0;
        while (index < files.length) {
            try {
                File currentFile = files[index];
                if (!currentFile.isHidden() && currentFile.canRead() && currentFile.isDirectory()) {
                    paths.add(currentFile.getPath());
                    labels.add(currentFile.getName() + "/");
                }
                index++;
            } catch(NullPointerException e) {
                Toast.makeText(this, "Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo." , Toast.LENGTH_LONG).show();
                finish();
            }
        }
        ArrayAdapter<String> fileList = new ArrayAdapter<String>(this, R.layout.filebrowserlistitem, labels);
        setListAdapter(fileList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Starts this app's home screen through homeIntent, then closes the browser.
     */
    public void hideTileDraw(View view) {
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // This reference check is true only after loadDirectory(rootPath) has set parentPath to
        // the rootPath object. From Music, one back press reloads the root and a second press
        // closes.
        if(parentPath == rootPath ) {
            finish();
        } else {
            // Here we go again on load directory
            loadDirectory(parentPath);
        }
    }
}
