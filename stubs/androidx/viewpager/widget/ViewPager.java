// Stand-in for androidx.viewpager.widget.ViewPager: keeps the adapter (PagerAdapter) and the
// selected page, tells the page change listeners of selection changes, and installs
// ViewPagerInsetsListener as its window-insets listener. The app's adapter makes no page views,
// so layout is trivial.
package androidx.viewpager.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Pages are never created from the adapter, and onPageScrolled and onPageScrollStateChanged are
 * never called; androidx instantiates pages through the adapter and reports scrolling.
 */
public class ViewPager extends ViewGroup {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /** The page change listeners; created by the callers on first use. */
    public List<OnPageChangeListener> mOnPageChangeListeners;

    private PagerAdapter adapter;
    private int currentItem;

    /** Set as the adapter's mViewPagerObserver: a change of the data keeps the selection in range. */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            // Only clamps the selection; androidx also asks the adapter's getItemPosition to move
            // or drop pages.
            setCurrentItem(currentItem);
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final androidx.core.view.OnApplyWindowInsetsListener insetsListener = new ViewPagerInsetsListener(this);
        setOnApplyWindowInsetsListener((view, insets) -> insetsListener.onApplyWindowInsets(view, new WindowInsetsCompat(insets)).insets);
    }

    public void setAdapter(PagerAdapter newAdapter) {
        if (adapter != null) adapter.mViewPagerObserver = null;
        adapter = newAdapter;
        currentItem = 0;
        if (newAdapter != null) newAdapter.mViewPagerObserver = observer;
    }

    /** Selects the page, kept within [0, count - 1]; no adapter or no pages: nothing happens. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.getCount() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) return;
        currentItem = item;
        if (mOnPageChangeListeners != null) {
            for (int i = 0; i < mOnPageChangeListeners.size(); i++) mOnPageChangeListeners.get(i).onPageSelected(item);
        }
    }

    public int getCurrentItem() {
        return currentItem;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
        measureChildren(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, 0, r - l, b - t);
    }
}
