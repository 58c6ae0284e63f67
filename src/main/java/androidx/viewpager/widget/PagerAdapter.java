/*
 * Abstract base for pager adapters: subclasses report the page count and remove pages from the
 * container, while the fixed observable and the assignable pager observer carry data-change
 * notices between adapter and pager.
 */
package androidx.viewpager.widget;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.view.ViewGroup;

public abstract class PagerAdapter {

	/**
	 * Created once in the constructor and never reassigned, since it is final.
	 */
	public final DataSetObservable mObservable;

	public DataSetObserver mViewPagerObserver;

	public PagerAdapter() {
		mObservable = new DataSetObservable();
	}

	public abstract int getCount();

	public abstract void destroyItem(ViewGroup container, int position, Object object);
}
