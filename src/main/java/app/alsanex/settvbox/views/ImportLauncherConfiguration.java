/*
 * Lets the user browse storage for .ttv2 files and replaces the app's preference store with the
 * chosen file's contents. onCreate uses external storage, falls back to the system root directory,
 * and finishes if neither can be listed. loadDirectory lists readable, non-hidden folders and
 * matching files. Picking a file clears the whole store, reads the file line by line, splits each
 * line on ':' and restores String and Int entries, then returns RESULT_OK and finishes.
 * onBackPressed uses parentPath to go up a level and closes once the root is shown.
 */
package app.alsanex.settvbox.views;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.alsanex.settvbox.R;

import app.widget.PreferenceStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ImportLauncherConfiguration extends ListActivity {

    public TextView pathView;
    public List<String> labels = null;
    public PreferenceStore preferences;
    /**
     * Each entry is matched against the end of the lowercased file name, with no dot required.
     */
    public final String[] extensions = { "ttv2"};
    /**
     * The flags start or reuse a task, clear activities above the target, bring it to the front
     * and keep it out of recents.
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
        rootPath = Environment.getExternalStorageDirectory().getPath();
        File test = new File( rootPath );
        if(test.listFiles() == null){
            Toast.makeText(this, "Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo." , Toast.LENGTH_LONG).show();
            // Falls back to the system root directory; a second failure closes the activity.
            rootPath = Environment.getRootDirectory().getPath();
            test = new File( rootPath );
            if(test.listFiles() == null){
                Toast.makeText(this, "Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo." , Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
        }
        loadDirectory(rootPath);
        // This is the same object as rootPath, so the reference check in onBackPressed holds at
        // the root.
        parentPath = rootPath;

    }



    public List<String> paths = null;
    public String parentPath = "";
    public String rootPath = "";

    @SuppressWarnings("deprecation")
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // No row here has a null path, so every path can be turned into a File.
        File file = new File(paths.get(position));

        if (file.isDirectory()) {
            if (file.canRead())
                loadDirectory(paths.get(position));
            else {
                new AlertDialog.Builder(this)
                        .setTitle("[" + file.getName() + "] pasta não pode ser lida!")
                        .setPositiveButton("OK", null).show();
            }
        } else if ( hasAllowedExtension( file ) ) {
            // HERE WE IMPORT THE PREFERENCES
            preferences = new PreferenceStore(getApplicationContext());
            SharedPreferences.Editor editor = preferences.prefs.edit();
            // The whole store is cleared before the file is read, and commit writes it
            // synchronously, so the clear is done before any of the puts below.
            editor.clear();
            editor.commit();

            String type, value = "";
            try {
                File prefs = new File(file.getPath());
                FileInputStream prefStream = new FileInputStream(prefs);
                InputStreamReader prefFile = new InputStreamReader(prefStream, "UTF-8");
                BufferedReader br = new BufferedReader(prefFile);
                String line;
                // Counts the lines read and serves as the next free row of linha.
                int linhaValida = 0;
                // Each row holds one line split on ':' as key, type and value, with the value
                // still ending in '|'. The table doubles when it is full.
                String[][] linha = new String[200][3];
                String key;
                // A read error is logged and ends the reading
                while (true) {
                    try {

                        while ((line = br.readLine()) != null) {
                            if(linhaValida == linha.length) {
                                linha = java.util.Arrays.copyOf(linha, linha.length * 2);
                            }
                            // For example, "gridSize:Int:4|" splits into ["gridSize","Int","4|"],
                            // which gives the value "4".
                            linha[linhaValida] = line.split(":");
                            // A line without a value (blank, fewer than two ':', or empty once '|'
                            // is removed) is skipped, so its key stays cleared.
                            if( linha[linhaValida].length > 2 && linha[linhaValida][2].toString().replace("|","").length() != 0 ) {
                                key = linha[linhaValida][0].toString();
                                type = linha[linhaValida][1].toString();
                                value = linha[linhaValida][2].toString().replace("|","");

                                // Each key is removed and committed before its new value is
                                // written.
                                SharedPreferences.Editor editor2 = preferences.prefs.edit();
                                editor2.remove( key );
                                editor2.commit();
                                if(type.equals("String")){ preferences.putString( value, key );}
                                if(type.equals("Int")){

                                    try {
                                        // A value that isn't a whole number, such as 4.5, is
                                        // printed to standard output, and the key stays cleared.
                                        int val = Integer.parseInt( value );
                                        preferences.putInt( val, key );
                                    } catch (NumberFormatException ex) {
                                        System.out.println ("Não foi possível analisar " + ex);
                                    }
                                }
                                type.equals("Boolean");
                            }
                            linhaValida++;
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    br.close();
                    prefFile.close();
                    prefStream.close();
                    break;
                }

            } catch (IOException e) {
                e.printStackTrace();
            }
            // The caller gets RESULT_OK on every path that reaches here, including after a read
            // error.
            this.setResult( RESULT_OK,  this.getIntent() );
            finish();

        }
    }
    /**
     * Example: "Prefs.TTV2" becomes "prefs.ttv2", which ends with "ttv2" and returns true.
     */
    public boolean hasAllowedExtension(File file) {
        String fileName = file.getName().toLowerCase();
        for (String extension : extensions) {
            if (fileName.endsWith(extension)) {
                return true;
            }
        }
        return false;
    }

    public final void loadDirectory(String dirPath) {
        pathView.setText("" + dirPath);

        labels = new ArrayList<String>();
        paths = new ArrayList<String>();
        File file = new File(dirPath);
        File[] files = file.listFiles();
        // A directory that can't be listed shows no entries.
        if (files == null) files = new File[0];

        // At the root, parentPath is the rootPath object; elsewhere it is the parent folder, which
        // the "../" row also points to.
        parentPath = this.rootPath;
        if (!dirPath.equals(rootPath)) {
            parentPath = file.getParent();
            labels.add("../");
            paths.add(file.getParent());

        }

        // Hidden and unreadable entries are skipped before the folder or file check.
        for (File currentFile : files) {
            if (currentFile.isHidden())
                continue;
            else if (!currentFile.canRead())
                continue;

            if (currentFile.isDirectory()) {
                paths.add(currentFile.getPath());
                labels.add(currentFile.getName() + "/");
            } else {
                // A plain file appears only when hasAllowedExtension accepts it.
                if (hasAllowedExtension(currentFile)) {
                    paths.add(currentFile.getPath());
                    labels.add(currentFile.getName());
                }
            }

        }

        ArrayAdapter<String> fileList = new ArrayAdapter<String>(this, R.layout.filebrowserlistitem, labels);
        setListAdapter(fileList);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void hideTileDraw(View view) {
        startActivity(homeIntent);
        finish();
    }

    @Override
    public void onBackPressed() {

        // Closes only when parentPath is the rootPath object itself; otherwise it shows the parent
        // folder.
        if(parentPath == rootPath ) {
            finish();
        } else {
            // Here we go again on load directory
            loadDirectory(parentPath);
        }
    }
}
