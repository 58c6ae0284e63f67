/*
 * Text view for the date, with the same lifecycle as the clock view. A system-settings observer is
 * registered in the constructor, unregistered on detach and registered again on the next attach. A
 * ClockDateUpdater that receives this view is built and run on each attach. The pattern is fixed,
 * and the observer only resets it to the same value.
 */
package app.alsanex.settvbox.manager;

import android.content.Context;
import android.database.ContentObserver;
import android.os.Handler;
import android.provider.Settings;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.widget.ClockDateUpdater;

import java.util.Calendar;

public class CustomDigitalData extends AppCompatTextView{
    public Calendar mCalendar;
    public String mFormat;
    public Runnable ticker;
    public boolean detached = false;
    public SettingsObserver observer;
    public Handler mHandler;

    public CustomDigitalData(Context context, AttributeSet attrs) {

        super(context, attrs);

        context.getResources();
        if (mCalendar == null) mCalendar = Calendar.getInstance();

        observer = new SettingsObserver();
        this.getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        // EEEE and MMMM give the full weekday and month names.
        mFormat =  "EEEE, dd / MMMM yyyyy";
    }

    @Override
    public void onAttachedToWindow() {
        // Skipped on the first attach because the constructor already registered the observer.
        if (detached) getContext().getContentResolver().registerContentObserver(Settings.System.CONTENT_URI, true, observer);
        detached = false;
        super.onAttachedToWindow();

        mHandler = new Handler();

        ticker = new ClockDateUpdater(this);
        ticker.run();
    }


    @Override
    public void onDetachedFromWindow() {

        super.onDetachedFromWindow();
        getContext().getContentResolver().unregisterContentObserver(observer);
        detached = true;
    }

    public class SettingsObserver extends ContentObserver {
        public SettingsObserver() {
            super(new Handler());
        }

        @Override
        public void onChange(boolean selfChange) {
            // The pattern does not depend on any setting, so a change only writes back the same
            // string.
            mFormat = "EEEE, dd / MMMM yyyyy";
        }
    }

}
