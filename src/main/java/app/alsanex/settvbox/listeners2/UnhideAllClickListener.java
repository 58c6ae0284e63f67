/*
 * Makes every hidden app visible again. It empties the stored hidden-apps list, rebuilds the list
 * screen and closes the menu dialog.
 */
package app.alsanex.settvbox.listeners2;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

import app.alsanex.settvbox.views.AppsListActivity;

public final class UnhideAllClickListener implements View.OnClickListener {

    public UnhideAllClickListener(AppsListActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        // clear the list of hidden apps and rebuild the screen
        SharedPreferences.Editor editor = activity.store.preferences.edit();
        // An empty string stands for "no hidden apps".
        editor.putString("HiddenAppsList", "");
        editor.commit();
        // Recreating the activity rebuilds the app list from the updated preference.
        activity.recreate();
        dialog.dismiss();
    }

    private final AppsListActivity activity;
    private final Dialog dialog;
}
