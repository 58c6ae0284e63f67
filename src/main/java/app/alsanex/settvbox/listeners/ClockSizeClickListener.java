/*
 * Click handler for a clock's config dialog. It reads the size and font spinners, stores both
 * under keys prefixed with the clock's index, asks MainActivity to restyle the clock view and
 * closes the dialog. For clock 0 it also shows or hides the clockSettings view.
 */
package app.alsanex.settvbox.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import app.alsanex.settvbox.MainActivity;
import app.alsanex.settvbox.R;

/**
 * Saves the size and font chosen for one clock, then restyles that clock.
 */
public final class ClockSizeClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final Spinner clockSizeSpinner;
    public final int clockIndex;
    public final Spinner fontSpinner;
    public final View clockView;
    public final Dialog dialog;
    
    public ClockSizeClickListener(final MainActivity activity, final Spinner clockSizeSpinner, final int clockIndex, final Spinner fontSpinner, final View clockView, final Dialog dialog) {
        this.activity = activity;
        this.clockSizeSpinner = clockSizeSpinner;
        this.clockIndex = clockIndex;
        this.fontSpinner = fontSpinner;
        this.clockView = clockView;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // PreferenceStore setters take the value first and the key second. The size text must
        // parse as an integer, or parseInt throws before anything is saved. For example, "24"
        // chosen for clock 1 stores 24 under "1dcClockSize".
        activity.settings.putInt(Integer.parseInt(clockSizeSpinner.getSelectedItem().toString()), Integer.toString(clockIndex) + "dcClockSize");
        activity.settings.putString(fontSpinner.getSelectedItem().toString(), Integer.toString(clockIndex) + "dcFont");
        activity.applyClockStyle((TextView) clockView, clockIndex);
        // The size is read back from the preferences rather than from the spinner. A stored size
        // of 0 makes clockSettings VISIBLE, and any other size makes it INVISIBLE.
        if(clockIndex==0) activity.findViewById(R.id.clockSettings).setVisibility(activity.settings.prefs.getInt("0dcClockSize", 0)==0?View.VISIBLE:View.INVISIBLE);
        dialog.dismiss();
    }
}
