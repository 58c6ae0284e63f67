package app.alsanex.settvbox.listeners2;

import android.app.Dialog;
import android.app.ListActivity;
import android.view.View;

import app.alsanex.settvbox.views.ExportLauncherConfiguration;

public final class DismissAndFinishClickListener implements View.OnClickListener {
    public final ExportLauncherConfiguration activity;

    public final Dialog dialog;

    public final void onClick(View v) {
        ListActivity it = this.activity;
        Dialog dlg = this.dialog;
        // Dismissing before finish keeps the dialog window from outliving its activity, which
        // Android reports as a leaked window.
        dlg.dismiss();
        it.finish();
    }

    public DismissAndFinishClickListener(ExportLauncherConfiguration launcher, final Dialog dialog) {
        super();
        this.activity = launcher;
        this.dialog = dialog;
    }
}
