/*
 * Text view that shows the time, picking a 24-hour or 12-hour pattern from the system setting. A
 * content observer on system settings recomputes the pattern on any settings change. It is
 * registered in the constructor, unregistered on detach, and registered again on the next attach,
 * with the detached flag tracking which applies. On each attach a ClockSecondUpdater that receives
 * this view is built and run at once; the state fields are public.
 */
package app.alsanex.settvbox.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.ClockSecondUpdater;

import java.util.Calendar;

public class CustomDigitalClock extends AppCompatTextView{
    public Calendar mCalendar;
    public String mFormat;
    public Runnable ticker;
    public boolean detached = false;
    public SettingsObserver observer;
    public Handler mHandler;

    public CustomDigitalClock(Context context, AttributeSet attrs) {

    super(context, attrs);

        context.getResources();
        if (mCalendar == null) mCalendar = Calendar.getInstance();

        observer = new SettingsObserver();
        // Any change under the system settings URI calls refreshFormat while the view is attached.
        this.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        // With 24-hour mode 13:05 shows as 13:05, otherwise as 01:05 PM.
        mFormat = get24HourMode() ? "kk:mm" : "hh:mm aa";

    }


    private boolean get24HourMode() {
        return DateFormat.is24HourFormat(this.getContext());
    }

    public void refreshFormat() {
        // Only mFormat is replaced here; nothing is redrawn by this call.
        mFormat = get24HourMode() ? "kk:mm" : "hh:mm aa";
    }


    @Override
    public void onAttachedToWindow() {
    // On the first attach the constructor has already registered the observer, so registering
    // again only after a detach avoids a double registration.
    if (detached) getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
    detached = false;
    super.onAttachedToWindow();

    // A new Handler is made on every attach, bound to the thread running onAttachedToWindow.
    mHandler = new Handler();

    ticker = new ClockSecondUpdater(this);
    // run is called directly on the attaching thread, and each attach builds a fresh updater.
    ticker.run();
    }


    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
    // The settings observer is unregistered (and registered again on a later attach). Nothing
    // is removed from mHandler.
    getContext().getContentResolver().unregisterContentObserver(observer);
    detached = true;
    }


    public class SettingsObserver extends ContentObserver {
        public SettingsObserver() {
            // new Handler() binds onChange callbacks to the thread that builds the view.
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            refreshFormat();
        }
    }

}
