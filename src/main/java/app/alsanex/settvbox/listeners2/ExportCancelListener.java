/*
 * Finishes the export activity when its dialog is cancelled, so backing out of the dialog also
 * closes the screen.
 */
package app.alsanex.settvbox.listeners2;

import android.content.DialogInterface;

import app.alsanex.settvbox.views.ExportLauncherConfiguration;

public class ExportCancelListener implements DialogInterface.OnCancelListener {
    public final ExportLauncherConfiguration activity;

    public void onCancel(DialogInterface dialogInterface) {
        this.activity.finish();
    }

    public ExportCancelListener(ExportLauncherConfiguration activity) {
        super();
        this.activity = activity;
    }
}
