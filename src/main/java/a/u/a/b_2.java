package a.u.a;

import a.h.j.k;
import a.h.j.o;
import a.h.j.y;

import android.graphics.Rect;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Insets listener for a {@link ViewPager}: dispatches the insets to each child and
 * returns the pager's insets reduced to the smallest values reported by its children.
 */
public class b_2 implements k {

	public final ViewPager b;

	public final Rect a_5;

	public b_2(ViewPager pager) {
		this.b = pager;
		a_5 = new Rect();
	}

	@Override
	public y a(View v, y originalInsets) {
		final y rootInsets = o.o(v, originalInsets);
		// When this check holds, rootInsets is returned as-is and no child is visited.
		if (rootInsets.f()) {
			return rootInsets;
		}
		// One Rect is reused on every call instead of allocating a new one each time.
		final Rect contentInsets = this.a_5;
		// start with the pager's insets
		contentInsets.left = rootInsets.b();
		contentInsets.top = rootInsets.d();
		contentInsets.right = rootInsets.c();
		contentInsets.bottom = rootInsets.a();
		// Then apply the smallest of the insets of our child views
		for (int i = 0, len = b.getChildCount(); i < len; i++) {
			final View child = b.getChildAt(i);
			// Every child is given the same rootInsets, not the running minimum, so the result
			// does not depend on child order.
			final y insets = o.e(child, rootInsets);
			contentInsets.left = Math.min(insets.b(), contentInsets.left);
			contentInsets.top = Math.min(insets.d(), contentInsets.top);
			contentInsets.right = Math.min(insets.c(), contentInsets.right);
			contentInsets.bottom = Math.min(insets.a(), contentInsets.bottom);
		}
		// Each side is the smallest of the pager value and all child values. For example, a left
		// of 24 and children at 24 and 0 give 0.
		return rootInsets.g(contentInsets.left, contentInsets.top, contentInsets.right, contentInsets.bottom);
	}
}
