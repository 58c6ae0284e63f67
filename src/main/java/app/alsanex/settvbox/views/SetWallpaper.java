/*
 * Lets the user browse storage and set a chosen image as the device wallpaper. onCreate uses
 * external storage or the system root directory, and returns RESULT_CANCELED and finishes if
 * neither can be listed. loadDirectory lists every readable, non-hidden entry, but onListItemClick
 * acts only on folders and on files ending in jpg, png, gif or jpeg. A chosen image's path is
 * stored under wallpaper_location and passed to a WallpaperTask, which decodes it in the
 * background. Unless SetWallpaperMethod is method2, the task scales the image to the screen plus
 * bar heights before setting it; on a TV device it only sets RESULT_OK and closes.
 */
package app.alsanex.settvbox.views;

import android.app.AlertDialog;
import android.app.ListActivity;
import android.app.WallpaperManager;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.Display;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import app.alsanex.settvbox.R;
import app.util.Helpers;
import app.widget.PreferenceStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetWallpaper extends ListActivity {

    public TextView pathView;
    public List<String> labels = null;
    public PreferenceStore preferences;

    /**
     * Each entry is compared with the end of the lowercased name, so PHOTO.JPG matches.
     */
    public final String[] extensions = { "jpg", "png", "gif", "jpeg"};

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
            Toast.makeText(this, "Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo.\nAbrindo diretório raiz." , Toast.LENGTH_LONG).show();
            rootPath = Environment.getRootDirectory().getPath();
            test = new File( rootPath );
            if(test.listFiles() == null){
                Toast.makeText(this, "Sem acesso ao armazenamento do usuário. Verifique as permissões do aplicativo." , Toast.LENGTH_LONG).show();
                // The caller receives RESULT_CANCELED when no storage can be read.
                setResult(RESULT_CANCELED, getIntent());
                finish();
                return;
            }
        }
        loadDirectory(rootPath);
        parentPath = rootPath;

    }

    public List<String> paths = null;
    public String parentPath = "";
    public String rootPath = "";

    @SuppressWarnings({ "deprecation", "unchecked" })
    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {

        // Every row has a real path, including "../".
        File file = new File(paths.get(position));

        if (file.isDirectory()) {
            if (file.canRead())
                loadDirectory(paths.get(position));
            else {
                new AlertDialog.Builder(this)
                        .setTitle("[" + file.getName() + "] pasta não pode ser lida!")
                        .setPositiveButton("OK", null).show();
            }
        } else {
            // Example: "Beach.PNG" lowercases to "beach.png", which ends with "png", so allowed
            // becomes true. A file such as notes.txt leaves it false, and the tap does nothing.
            boolean allowed = false;
            for (String extension : this.extensions) {
                if (file.getName().toLowerCase().endsWith(extension)) {
                    allowed = true;
                    break;
                }
            }
            if ( allowed ) {
                // The path is passed in the key wallpaper_location before the task starts; the
                // task reads its path from the argument, not from the store.
                preferences.putString( file.getPath(), "wallpaper_location" );
                WallpaperTask task = new WallpaperTask();
                // AsyncTask runs onPreExecute on the UI thread first, then doInBackground on a
                // worker thread, then onPostExecute back on the UI thread.
                task.execute( new String[]{ file.getPath() } );
            }
        }
    }

    public final void loadDirectory(String dirPath) {
        pathView.setText("" + dirPath);

        labels = new ArrayList<String>();
        paths = new ArrayList<String>();
        File file = new File(dirPath);
        File[] files = file.listFiles();
        // A directory that can't be listed shows no entries.
        if (files == null) files = new File[0];

        parentPath = this.rootPath;
        if (!dirPath.equals(rootPath)) {
            parentPath = file.getParent();
            labels.add("../");
            paths.add(file.getParent());

        }

        // Every readable, non-hidden file is listed, not only images.
        for (File currentFile : files) {
            if (currentFile.isHidden())
                continue;
            else if (!currentFile.canRead())
                continue;

            paths.add(currentFile.getPath());

            if (currentFile.isDirectory()) {
                labels.add(currentFile.getName() + "/");
            } else {
                labels.add(currentFile.getName());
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
     * Here the method only closes the activity, with no home intent.
     */
    public void hideTileDraw(View view) {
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
    /**
     * This is a raw AsyncTask: its parameters arrive as an Object[] that is really the String[]
     * built in onListItemClick, and its result is the error message or null.
     */
    public class WallpaperTask extends AsyncTask {
        public ProgressBar progressBar;
        /**
         * Stays null until a step fails, and is returned as the task's result.
         */
        public String errorMessage = null;

        @Override
        public Object doInBackground(Object[] filesPaths) {

            String[] files = (String[]) filesPaths;
            this.publishProgress(new String[]{ "Dormindo..." });

            try {
                PackageManager pm = getPackageManager();
                // On devices with the leanback feature, the task returns a result and closes
                // without decoding or setting anything.
                boolean isAndroidTV = pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK);
                if (isAndroidTV) {
                    setResult(RESULT_OK, getIntent());
                    finish();
                    return null;
                }

                // From file
                String path = files[0];
                Bitmap bmp = null;
                // If the file cannot be opened or decoded, bmp stays null and errorMessage is set. In
                // the scaled branch createScaledBitmap then throws, and the outer catch sets it too.
                try (java.io.InputStream in = getContentResolver().openInputStream(Uri.fromFile(new File(path)))) {
                    // The image is decoded at full size with default options.
                    bmp = BitmapFactory.decodeStream(in, null, new BitmapFactory.Options());
                } catch (Exception e) {
                    errorMessage = "Algo deu errado, tente usar uma imagem menor.";
                }

                WallpaperManager wpm = WallpaperManager.getInstance( getApplicationContext() );
                if ( !preferences.readString( null, "SetWallpaperMethod" ).equals( "method2" ) ) {


                    Display display = getWindowManager().getDefaultDisplay();
                    Point size = new Point();
                    display.getSize(size);

                    // Example: a 1920x1080 screen with a 24 px status bar and a 48 px navigation
                    // bar gives 1920+48+48 = 2016 by 1080+48+48 = 1176.
                    Bitmap tmp = Bitmap.createScaledBitmap(bmp, size.x + (statusBarHeight() * 2) + navigationBarHeight(), size.y + (statusBarHeight() * 2) + navigationBarHeight(), true);


                    wpm = WallpaperManager.getInstance( getApplicationContext() );
                    wpm.setWallpaperOffsetSteps(1f, 1f);

                    // These are the minimum wallpaper dimensions the system requests, used as the
                    // size of the blank target bitmap.
                    int width = wpm.getDesiredMinimumWidth();
                    int height = wpm.getDesiredMinimumHeight();

                    Bitmap result = null;
                    try {
                        // If this allocation runs out of memory, fitWallpaper receives null as its
                        // first argument.
                        result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                    } catch (OutOfMemoryError ex) {
                        result = null;
                    }

                    wpm.setBitmap( Helpers.fitWallpaper(result, tmp) );
                } else {
                    try {
                        wpm.setBitmap( bmp );
                    } catch (Exception e) {
                        // failures of this method are not reported
                    }
                }


            } catch (Exception e) {
                // Any failure, including a null bitmap in the scaled branch, ends here.
                // onPostExecute hides the progress bar and shows the message.
                errorMessage = "Algo deu errado, tente usar uma imagem menor.";
            }
            return errorMessage;

        }

        @Override
        public void onPostExecute(Object errorMessage) {

            String errorMessageS = (String) errorMessage;
            // A toast appears only when a message was set.
            if (errorMessageS != null) Toast.makeText(getApplicationContext(), errorMessageS, Toast.LENGTH_LONG).show();

            try {
                // progressBar is null when the layout has no progressBar1, and the catch covers
                // that case.
                progressBar.setVisibility(View.GONE);

            } catch (NullPointerException e) {
                // no progress bar in this layout
            }
        }

        @Override
        public void onPreExecute() {

            try {
                // This runs on the UI thread before doInBackground, so the bar shows while the
                // image is processed.
                progressBar = findViewById(R.id.progressBar1);
                progressBar.setVisibility(View.VISIBLE);

            } catch (NullPointerException e) {
                // no progress bar in this layout
            }

        }

        @Override
        public void onProgressUpdate(Object[] messages) {

            String[] msgs = (String[]) messages;
        }
    }

    public int statusBarHeight() {
        // getIdentifier returns 0 when the system has no such dimension, and the 50 px default is
        // then used.
        int result = 50;
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int navigationBarHeight() {
        // Uses the same lookup as statusBarHeight, with the same 50 px default when
        // navigation_bar_height isn't defined.
        int result = 50;
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
