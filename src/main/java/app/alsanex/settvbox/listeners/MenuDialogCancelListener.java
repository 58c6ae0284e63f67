/*
 * Returns to the settings options menu when the dialog it is attached to, such as the wallpaper
 * method menu, is cancelled, by calling showSettingsOptions with a null view.
 */
package app.alsanex.settvbox.listeners;

import android.content.DialogInterface;

import app.alsanex.settvbox.MainActivity;

public final class MenuDialogCancelListener implements DialogInterface.OnCancelListener {

    public final MainActivity activity;

    public MenuDialogCancelListener(MainActivity activity) {
        this.activity = activity;
    }

    public final void onCancel(final DialogInterface dialogInterface) {
        this.activity.showSettingsOptions(null);
    }
}
