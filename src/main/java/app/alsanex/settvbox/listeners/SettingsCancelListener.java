/*
 * When a dialog is cancelled, for example with back or an outside tap, reopens the settings
 * options by calling showSettingsOptions with a null view.
 */
package app.alsanex.settvbox.listeners;

import android.content.DialogInterface;

import app.alsanex.settvbox.MainActivity;

public final class SettingsCancelListener implements DialogInterface.OnCancelListener {
    public final MainActivity activity;

    public SettingsCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        activity.showSettingsOptions(null);
    }
}
