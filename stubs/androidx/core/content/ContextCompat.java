// Stand-in for androidx.core.content.ContextCompat: getColor and checkSelfPermission.
package androidx.core.content;

import android.content.Context;
import android.os.Build;
import android.os.Process;

public final class ContextCompat {

    public static int getColor(Context context, int colorRes) {
        return Build.VERSION.SDK_INT >= 23 ? context.getColor(colorRes) : context.getResources().getColor(colorRes);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
