// Stand-in for androidx ContextCompat (obfuscated a.h.c.a_2): b getColor.
package a.h.c;

import android.content.Context;
import android.os.Build;

public final class a_2 {

    public static int b(Context context, int colorRes) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
    }
}
