/*
 * Drives a per-second clock: while the clock is attached, each run formats the current time with
 * its pattern, redraws and reposts its ticker. Example: at uptime 12345 ms the next run is due at
 * 12345 + (1000 - 345) = 13000.
 */
package app.widget;

import android.os.SystemClock;
import android.text.format.DateFormat;

import app.alsanex.settvbox.manager.CustomDigitalClock;

public final class ClockSecondUpdater implements Runnable {

	public final CustomDigitalClock clock;

	public ClockSecondUpdater(CustomDigitalClock clock) {
		this.clock = clock;
	}

	@Override
	public final void run() {
		CustomDigitalClock c = clock;
		if (c.detached == false) {
			c.mCalendar.setTimeInMillis(System.currentTimeMillis());
			c.setText(DateFormat.format(c.mFormat, c.mCalendar));
			c.invalidate();
			// Reschedule at the start of the next full second
			final long now = SystemClock.uptimeMillis();
			final long next = now + (1000 - now % 1000);
			c.mHandler.postAtTime(c.ticker, next);
		}
	}
}
