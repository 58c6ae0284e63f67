/*
 * Opens ImportLauncherConfiguration for a result under request code 119047, then closes the menu
 * dialog.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.views.ImportLauncherConfiguration;

public final class ImportExportClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    
    public ImportExportClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // When editMode is 1, enableEditMode is called before the import screen opens; any other
        // value skips the call.
        if (MainActivity.editMode == 1) {
            activity.enableEditMode();
        }
        
        Intent intent1 = new Intent(activity, ImportLauncherConfiguration.class);
        // REORDER_TO_FRONT brings an existing instance of the screen forward instead of stacking a
        // new one.
        intent1.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent1, 119047);
        dialog.dismiss();
    }
}
