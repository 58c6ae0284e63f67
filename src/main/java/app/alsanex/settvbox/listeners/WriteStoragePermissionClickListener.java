/*
 * Opens the import/export dialog and, if write access to external storage is not granted at click
 * time, then requests it.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import app.alsanex.settvbox.MainActivity;

import java.util.Objects;

public final class WriteStoragePermissionClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public WriteStoragePermissionClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        boolean granted;
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        // The check is taken before the dialog opens, so a grant arriving later does not change
        // what this click does.
        if (ContextCompat.checkSelfPermission(mainActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED) {
            granted = true;
        } else {
            granted = false;
        }
        // The dialog opens whether or not the permission is held. The calling menu is dismissed
        // before the request, which uses code 1, the same code the read-storage listener passes.
        mainActivity.showImportExportDialog();
        dialog.dismiss();
        if (!granted) {
            ActivityCompat.requestPermissions(mainActivity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 1);
        }
    }
}
