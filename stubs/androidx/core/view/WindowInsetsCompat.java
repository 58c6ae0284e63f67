// Stand-in for androidx WindowInsetsCompat over android.view.WindowInsets.
package androidx.core.view;

import android.view.WindowInsets;

public class WindowInsetsCompat {
    public final WindowInsets insets;

    public WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public boolean isConsumed() {
        return insets.isConsumed();
    }

    /** System-window inset left. */
    public int getSystemWindowInsetLeft() {
        return insets.getSystemWindowInsetLeft();
    }

    /** System-window inset top. */
    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    /** System-window inset right. */
    public int getSystemWindowInsetRight() {
        return insets.getSystemWindowInsetRight();
    }

    /** System-window inset bottom. */
    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }

    /** These insets with the system-window insets replaced. */
    public WindowInsetsCompat replaceSystemWindowInsets(int left, int top, int right, int bottom) {
        return new WindowInsetsCompat(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
