// Stand-in for androidx OnApplyWindowInsetsListener (obfuscated a.h.j.k).
package a.h.j;

import android.view.View;

public interface k {
    y a(View view, y insets);
}
