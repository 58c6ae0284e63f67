// Stand-in for androidx.viewpager.widget.ViewPager: keeps the adapter (a.u.a.a_2) and the
// selected page, tells the j0 listeners of selection changes, and installs a.u.a.b_2 as its
// window-insets listener. The app's adapter makes no page views, so layout is trivial.
package androidx.viewpager.widget;

import a.h.j.k;
import a.h.j.y;
import a.u.a.a_2;
import a.u.a.b_2;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.ViewGroup;

import java.util.List;

public class ViewPager extends ViewGroup {

    /** OnPageChangeListener: a scrolled, c selected, b scroll state changed. */
    public interface h {
        void a(int position, float positionOffset, int positionOffsetPixels);

        void c(int position);

        void b(int state);
    }

    /** The page change listeners; created by the callers on first use. */
    public List<h> j0;

    private a_2 adapter;
    private int currentItem;

    /** Set as the adapter's b: a change of the data keeps the selection in range. */
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            setCurrentItem(currentItem);
        }
    };

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        final k insetsListener = new b_2(this);
        setOnApplyWindowInsetsListener((view, insets) -> insetsListener.a(view, new y(insets)).insets);
    }

    public void setAdapter(a_2 newAdapter) {
        if (adapter != null) adapter.b = null;
        adapter = newAdapter;
        currentItem = 0;
        if (newAdapter != null) newAdapter.b = observer;
    }

    /** Selects the page, kept within [0, count - 1]; no adapter or no pages: nothing happens. */
    public void setCurrentItem(int item) {
        if (adapter == null || adapter.b() <= 0) return;
        item = Math.max(0, Math.min(item, adapter.b() - 1));
        if (item == currentItem) return;
        currentItem = item;
        if (j0 != null) {
            for (int i = 0; i < j0.size(); i++) j0.get(i).c(item);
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
