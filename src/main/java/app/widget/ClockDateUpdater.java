/*
 * Refreshes a date display on a schedule. While the view is attached, each run formats the current
 * time with the view's pattern, swaps every slash for DE, uppercases the text, redraws and posts
 * the view's ticker again.
 */
package app.widget;

import android.os.SystemClock;
import android.text.format.DateFormat;

import app.alsanex.settvbox.manager.CustomDigitalData;

public final class ClockDateUpdater implements Runnable {

	public final CustomDigitalData data;
	

	public ClockDateUpdater(CustomDigitalData data) {
		this.data = data;
	}

	@Override
	public final void run() {
		CustomDigitalData d = data;
		if (d.detached == false) {
			d.mCalendar.setTimeInMillis(System.currentTimeMillis());
			d.setText(DateFormat.format(d.mFormat, d.mCalendar).toString().replace("/", "DE").toUpperCase());
			d.invalidate();
			// Reschedule at the start of the next full hour of uptime
			final long now = SystemClock.uptimeMillis();
			final long next = now + (3600000 - now % 3600000);
			d.mHandler.postAtTime(d.ticker, next);
		}
	}
}
