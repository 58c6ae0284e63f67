/*
 * Clears the stored "SettingsList" by writing an empty string into the shared preferences, then
 * closes the dialog that held the button.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.alsanex.settvbox.MainActivity;

public final class ClearSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    
    public ClearSettingsClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = activity.settings.prefs.edit();
        editor.putString("SettingsList", "");
        // commit writes synchronously, so the empty value is stored before the dialog closes.
        editor.commit();
        dialog.dismiss();
    }
}
