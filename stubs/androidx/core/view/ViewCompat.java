// Stand-in for androidx ViewCompat: onApplyWindowInsets and dispatchApplyWindowInsets.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {

    /**
     * Unlike androidx, no pre-API-21 branch returning insets unchanged.
     */
    public static WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.onApplyWindowInsets(insets.insets));
    }

    public static WindowInsetsCompat dispatchApplyWindowInsets(View view, WindowInsetsCompat insets) {
        return new WindowInsetsCompat(view.dispatchApplyWindowInsets(insets.insets));
    }
}
