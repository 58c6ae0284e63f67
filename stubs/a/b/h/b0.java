// Stand-in for androidx AppCompatTextView (obfuscated a.b.h.b0): a plain TextView.
package a.b.h;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class b0 extends TextView {

    public b0(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
