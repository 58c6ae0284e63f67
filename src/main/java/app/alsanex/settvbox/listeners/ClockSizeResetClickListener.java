/*
 * Resets the clock size by storing 0 under "0dcClockSize" and reapplying the style to the clock
 * view with size 0. It then shows the clock settings view and dismisses the menu dialog.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.R;

public final class ClockSizeResetClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Dialog dialog;

    public ClockSizeResetClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        // putInt takes the value first and the key second.
        mainActivity.settings.putInt(0, "0dcClockSize");
        mainActivity.applyClockStyle((TextView) mainActivity.findViewById(R.id.clock), 0);
        mainActivity.findViewById(R.id.clockSettings).setVisibility(View.VISIBLE);
        dialog.dismiss();
    }
}
