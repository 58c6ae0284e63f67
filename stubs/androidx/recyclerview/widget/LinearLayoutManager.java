// Stand-in for androidx.recyclerview.widget.LinearLayoutManager: only the orientation is used.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public static final int HORIZONTAL = 0;
    public static final int VERTICAL = 1;

    final int orientation;

    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        // reverseLayout is ignored; androidx lays items out reversed.
        this.orientation = orientation;
    }
}
