/*
 * Closes both the dialog and the export activity when the bound view is clicked.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Dialog;
import android.view.View;

import app.alsanex.settvbox.views.ExportLauncherConfiguration;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final ExportLauncherConfiguration activity;

    public final Dialog dialog;

    public final void onClick(View v) {
        // The dialog is dismissed before the activity finishes, so it is not left attached to a
        // finishing window.
        dialog.dismiss();
        activity.finish();
    }

    public DismissAndFinishClickListener(ExportLauncherConfiguration activity, final Dialog dialog) {
        super();
        this.activity = activity;
        this.dialog = dialog;
    }
}
