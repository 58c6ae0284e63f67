/*
 * Computes the insets a pager hands on. The pager's own handling runs first, then every child gets
 * that same result, and each side of the returned insets is lowered to the smallest value any
 * child reports. The pager reference and the scratch Rect are fixed at construction, and the Rect
 * is overwritten on every call, so two calls must not overlap.
 */
package androidx.viewpager.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Insets listener for a {@link ViewPager}: dispatches the insets to each child and
 * returns the pager's insets reduced to the smallest values reported by its children.
 */
public class ViewPagerInsetsListener implements OnApplyWindowInsetsListener {

	public final ViewPager pager;

	public final Rect tempRect;

	public ViewPagerInsetsListener(ViewPager pager) {
		this.pager = pager;
		tempRect = new Rect();
	}

	@Override
	public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat originalInsets) {
		// ViewCompat.onApplyWindowInsets runs the pager's default handling first, so any fitting
		// it does is applied before the children see the insets.
		final WindowInsetsCompat rootInsets = ViewCompat.onApplyWindowInsets(v, originalInsets);
		// When this check holds, rootInsets is returned as-is and no child is visited.
		if (rootInsets.isConsumed()) {
			return rootInsets;
		}
		// One Rect is reused on every call instead of allocating a new one each time.
		final Rect contentInsets = this.tempRect;
		// start with the pager's insets
		contentInsets.left = rootInsets.getSystemWindowInsetLeft();
		contentInsets.top = rootInsets.getSystemWindowInsetTop();
		contentInsets.right = rootInsets.getSystemWindowInsetRight();
		contentInsets.bottom = rootInsets.getSystemWindowInsetBottom();
		// Then apply the smallest of the insets of our child views
		for (int i = 0, len = pager.getChildCount(); i < len; i++) {
			final View child = pager.getChildAt(i);
			// Every child is given the same rootInsets, not the running minimum, so the result
			// does not depend on child order.
			final WindowInsetsCompat insets = ViewCompat.dispatchApplyWindowInsets(child, rootInsets);
			// A child that consumes a side reports 0 there, which pulls that side of the result
			// down to 0.
			contentInsets.left = Math.min(insets.getSystemWindowInsetLeft(), contentInsets.left);
			contentInsets.top = Math.min(insets.getSystemWindowInsetTop(), contentInsets.top);
			contentInsets.right = Math.min(insets.getSystemWindowInsetRight(), contentInsets.right);
			contentInsets.bottom = Math.min(insets.getSystemWindowInsetBottom(), contentInsets.bottom);
		}
		// Each side is the smallest of the pager value and all child values. For example, a left
		// of 24 and children at 24 and 0 give 0.
		return rootInsets.replaceSystemWindowInsets(contentInsets.left, contentInsets.top, contentInsets.right, contentInsets.bottom);
	}
}
