/*
 * Handles a settings-dialog click by hiding the launcher views, opening AddRemoveAppsActivity with
 * a result expected under request code 4317, and closing the dialog once the screen has been
 * started.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.views.AddRemoveAppsActivity;

public final class AddRemoveAppsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    
    public AddRemoveAppsClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.setLauncherVisibility(0);
        Intent intent = new Intent(activity, AddRemoveAppsActivity.class);
        // The "AppList" extra carries the name of a stored list. "SettingsList" here is the same
        // key that ClearSettingsClickListener empties.
        intent.putExtra("AppList", "SettingsList");
        intent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        activity.startActivityForResult(intent, 4317);
        dialog.dismiss();
    }
}
