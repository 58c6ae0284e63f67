/*
 * Opens MainActivity's clock configuration dialog for the view with id clock, passing index 0, and
 * then closes the menu dialog that held the button.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.view.View;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.R;

public final class ClockSettingsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;
    
    public ClockSettingsClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        activity.showClockConfigDialog(activity.findViewById(R.id.clock), 0);
        dialog.dismiss();
    }
}
