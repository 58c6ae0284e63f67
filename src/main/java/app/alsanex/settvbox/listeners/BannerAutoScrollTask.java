/*
 * Advances the banner pager by one page and reschedules itself on the activity's handler every 8
 * seconds, wrapping to the first page after the last.
 */
package app.alsanex.settvbox.listeners;

import app.alsanex.settvbox.MainActivity;

import java.util.Objects;

public final class BannerAutoScrollTask implements Runnable {

    public final MainActivity activity;
    /**
     * Fixed at construction; a new banner list gets a new task carrying its own count.
     */
    public final int bannerCount;

    public BannerAutoScrollTask(final MainActivity activity, final int bannerCount) {
        this.activity = activity;
        this.bannerCount = bannerCount;
    }

    public final void run() {
        Objects.requireNonNull(activity);
        try {
            // advance to the next banner, wrapping back to the first one
            int currentItem = activity.viewPager.getCurrentItem();
            final int nextItem = currentItem + 1;
            // With 3 banners the pages go 0, 1, 2, then back to 0.
            if (nextItem >= bannerCount) {
                currentItem = 0;
            }
            else {
                currentItem = nextItem;
            }
            activity.viewPager.setCurrentItem(currentItem);
            // Reposts activity.bannerScrollTask rather than this, so whichever task the activity
            // currently holds continues the cycle.
            activity.handler.postDelayed(activity.bannerScrollTask, 8000L);
        }
        catch (Exception ex) {}
    }
}
