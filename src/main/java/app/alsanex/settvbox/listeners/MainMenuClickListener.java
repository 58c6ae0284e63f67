/*
 * Menu button handler that switches the launcher into edit mode through
 * MainActivity.enableEditMode, then dismisses the menu dialog that owns the button.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.view.View;

import app.alsanex.settvbox.MainActivity;

public final class MainMenuClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    
    public MainMenuClickListener(final MainActivity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.enableEditMode();
        dialog.dismiss();
    }
}
