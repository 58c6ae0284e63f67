/*
 * Records "method1" as the wallpaper method, opens the wallpaper picker, then closes the method
 * menu.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.alsanex.settvbox.MainActivity;

public final class WallpaperMethod1ClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public WallpaperMethod1ClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = activity;
        SharedPreferences.Editor edit = mainActivity.settings.prefs.edit();
        edit.putString("SetWallpaperMethod", "method1");
        // commit writes synchronously and returns only after the write, so the preference is
        // stored before launchWallpaperPicker is called.
        edit.commit();
        mainActivity.launchWallpaperPicker();
        dialog.dismiss();
    }
}
