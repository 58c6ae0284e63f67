/*
 * Reacts to each new banner state by first applying its visibility to the pager and dots. When a
 * banner list is present, it builds a fresh pager adapter around that list and attaches it. It
 * then draws the dots for page 0, adds a listener that redraws dots on page changes, and restarts
 * the auto-scroll cycle. A non-null list also forces both views visible, overriding the visibility
 * set at the top.
 */
package app.alsanex.settvbox.listeners;

import android.database.DataSetObserver;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.viewpager.widget.ViewPager;

import app.alsanex.settvbox.MainActivity;
import app.model.BannerItem;
import app.model.BannerState;

import java.util.ArrayList;
import java.util.List;

public final class BannerListObserver implements Observer {

    public final MainActivity activity;

    public BannerListObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(final Object o) {
        final BannerState bannerState = (BannerState) o;

        activity.dotsLayout.setVisibility(bannerState.getListaVisibility());
        activity.viewPager.setVisibility(bannerState.getListaVisibility());
        if(bannerState.getBanners() != null) {
            final List<BannerItem> items = bannerState.getBanners();
            // The adapter starts with an empty list, and its items are then replaced by the
            // state's own list object, which is not copied.
            final MainActivity.ItemPagerAdapter adapter = new MainActivity.ItemPagerAdapter(activity, new ArrayList<>(), null);
            adapter.items = items;
            // tell the pager and the other observers that the data changed
            synchronized (adapter) {
                // Notifies the pager's observer, if one is attached, and then the adapter's other
                // observers, all before the adapter is set on the pager.
                DataSetObserver observer = adapter.mViewPagerObserver;
                if (observer != null) {
                    observer.onChanged();
                }
            }
            adapter.mObservable.notifyChanged();
            activity.viewPager.setAdapter(adapter);
            activity.viewPager.setCurrentItem(0);
            activity.drawPageDots(activity.dotsLayout, adapter.getCount(), 0);
            ViewPager pager = activity.viewPager;
            BannerPageChangeListener listener = new BannerPageChangeListener(activity, adapter);
            // Listeners are added, never replaced, so each delivered list adds one more dot
            // listener to the same pager.
            if (pager.mOnPageChangeListeners == null) {
                pager.mOnPageChangeListeners = new ArrayList<>();
            }
            pager.mOnPageChangeListeners.add(listener);
            // The auto-scroll task wraps at the new count and first runs 8 seconds after the list
            // arrives. The previous list's task is taken off first, so one cycle runs.
            activity.handler.removeCallbacks(activity.bannerScrollTask);
            activity.bannerScrollTask = new BannerAutoScrollTask(activity, adapter.getCount());
            activity.handler.postDelayed(activity.bannerScrollTask, 8000L);
            // Shown whenever a list arrived, regardless of the visibility the state asked for
            // above.
            activity.viewPager.setVisibility(View.VISIBLE);
            activity.dotsLayout.setVisibility(View.VISIBLE);
        }
    }
}
