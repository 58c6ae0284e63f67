/*
 * Opens the wallpaper dialog from a menu button and, if read access to external storage is not yet
 * granted, asks for it.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.alsanex.settvbox.MainActivity;

import java.util.Objects;

public final class ReadStoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ReadStoragePermissionClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean granted;
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // The permission state is read before the dialog opens, so whether a request follows
        // depends on the state at click time.
        int permissionState = ContextCompat.checkSelfPermission(mainActivity, "android.permission.READ_EXTERNAL_STORAGE");
        if (permissionState == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        // The wallpaper dialog opens whether or not the permission is held. The request comes
        // afterwards with request code 1, the same code the write-storage listener passes.
        mainActivity.showWallpaperDialog();
        dialog.dismiss();
        if (!granted) {
            ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, 1);
        }
    }
}
