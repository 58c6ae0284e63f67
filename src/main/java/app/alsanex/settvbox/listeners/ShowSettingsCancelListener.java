/*
 * Reopens the settings options by calling showSettingsOptions(null) when the dialog it is attached
 * to is cancelled, exactly as the launcher and menu cancel listeners do.
 */
package app.alsanex.settvbox.listeners;

import android.content.DialogInterface;

import app.alsanex.settvbox.MainActivity;

public final class ShowSettingsCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public ShowSettingsCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(final DialogInterface dialogInterface) {
        this.activity.showSettingsOptions(null);
    }
}
