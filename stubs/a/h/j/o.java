// Stand-in for androidx ViewCompat (obfuscated a.h.j.o): o onApplyWindowInsets, e dispatchApplyWindowInsets.
package a.h.j;

import android.view.View;

public final class o {

    public static y o(View view, y insets) {
        return new y(view.onApplyWindowInsets(insets.insets));
    }

    public static y e(View view, y insets) {
        return new y(view.dispatchApplyWindowInsets(insets.insets));
    }
}
