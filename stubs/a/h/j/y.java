// Stand-in for androidx WindowInsetsCompat (obfuscated a.h.j.y) over android.view.WindowInsets.
package a.h.j;

import android.view.WindowInsets;

public class y {
    public final WindowInsets insets;

    public y(WindowInsets insets) {
        this.insets = insets;
    }

    /** isConsumed */
    public boolean f() {
        return insets.isConsumed();
    }

    /** System-window inset left. */
    public int b() {
        return insets.getSystemWindowInsetLeft();
    }

    /** System-window inset top. */
    public int d() {
        return insets.getSystemWindowInsetTop();
    }

    /** System-window inset right. */
    public int c() {
        return insets.getSystemWindowInsetRight();
    }

    /** System-window inset bottom. */
    public int a() {
        return insets.getSystemWindowInsetBottom();
    }

    /** These insets with the system-window insets replaced. */
    public y g(int left, int top, int right, int bottom) {
        return new y(insets.replaceSystemWindowInsets(left, top, right, bottom));
    }
}
