// Stand-in for androidx.core.app.ActivityCompat: requestPermissions (API 23+, where runtime
// permissions exist; before that every permission is granted and the callers never ask).
package androidx.core.app;

import android.app.Activity;

public final class ActivityCompat {

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // No API-level check, unlike androidx.
        activity.requestPermissions(permissions, requestCode);
    }
}
