/*
 * Opens the export configuration screen from a menu button and closes that menu.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.views.ExportLauncherConfiguration;

import java.util.Objects;

public final class ExportConfigClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ExportConfigClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        Objects.requireNonNull(mainActivity);
        Intent i = new Intent(mainActivity, ExportLauncherConfiguration.class);
        // An export screen already in the task is brought forward instead of a second one being
        // started.
        i.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // Request code 0 matches the one used when launching the system settings screen. The menu
        // is dismissed only after the start call returns.
        mainActivity.startActivityForResult(i, 0);
        dialog.dismiss();
    }
}
