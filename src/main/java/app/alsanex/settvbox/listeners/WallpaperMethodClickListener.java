/*
 * Records "method2" as the wallpaper method in shared preferences, then opens the wallpaper picker
 * and closes the dialog.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.alsanex.settvbox.MainActivity;

public final class WallpaperMethodClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    
    public WallpaperMethodClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        SharedPreferences.Editor editor = activity.settings.prefs.edit();
        editor.putString("SetWallpaperMethod", "method2");
        // commit is synchronous, so the choice is already stored when launchWallpaperPicker runs.
        editor.commit();
        activity.launchWallpaperPicker();
        dialog.dismiss();
    }
}
