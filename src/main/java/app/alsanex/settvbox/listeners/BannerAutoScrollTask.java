package app.alsanex.settvbox.listeners;

import app.alsanex.settvbox.MainActivity;

import java.util.Objects;

public final class BannerAutoScrollTask implements Runnable {

    public final MainActivity activity;
    public final int index;

    public BannerAutoScrollTask(final MainActivity activity, final int index) {
        this.activity = activity;
        this.index = index;
    }

    public final void run() {
        final MainActivity activity = this.activity;
        final int index = this.index;
        Objects.requireNonNull(activity);
        try {
            // advance to the next banner, wrapping back to the first one
            int currentItem = activity.viewPager.getCurrentItem();
            final int n = 0;
            final int n2 = currentItem + 1;
            // index is the banner count. With 3 banners the pages go 0, 1, 2, then back to 0.
            if (n2 >= index) {
                currentItem = n;
            }
            else {
                currentItem = n2;
            }
            activity.viewPager.setCurrentItem(currentItem);
            // Reschedules through the activity field, so a task put there by a newer banner list
            // takes over the cycle.
            activity.handler.postDelayed(activity.hideQuickViewTask, 8000L);
        }
        catch (Exception ex) {}
    }
}
