/*
 * Keeps the page dots in step with the banner pager. On each page selection it redraws the dots
 * from the adapter's count and the selected index, and the scroll callbacks do nothing.
 */
package app.alsanex.settvbox.listeners;

import androidx.viewpager.widget.ViewPager;

import app.alsanex.settvbox.MainActivity;

public class BannerPageChangeListener implements ViewPager.OnPageChangeListener{

    public final MainActivity activity;
    public final MainActivity.ItemPagerAdapter adapter;

    public BannerPageChangeListener(MainActivity activity, MainActivity.ItemPagerAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    // dots
    @Override
    public void onPageSelected(int i) {
        try{
            // Any exception raised while drawing is caught and ignored.
            activity.drawPageDots(activity.dotsLayout, adapter.getCount(), i);
        } catch (Exception ex){

        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
