// Stand-in for FirebaseApp (obfuscated c.c.c.h): the default app, a marker that initialization ran.
package c.c.c;

import android.content.Context;

public final class h {
    private static h instance;

    private h() {}

    /** initializeApp: creates the default app on the first call and returns it on every call. */
    public static synchronized h e(Context context) {
        c.c.a.c.a_2.u(context, "Context must not be null.");
        if (instance == null) instance = new h();
        return instance;
    }

    /** getInstance: the default app; IllegalStateException when e(Context) has not run in this process. */
    public static synchronized h b() {
        if (instance == null) throw new IllegalStateException("The default app is not initialized: call h.e(context) first.");
        return instance;
    }
}
