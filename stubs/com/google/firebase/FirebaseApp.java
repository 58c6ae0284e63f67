// Stand-in for FirebaseApp: the default app, a marker that initialization ran.
package com.google.firebase;

import android.content.Context;

import com.google.android.gms.common.internal.Preconditions;

public final class FirebaseApp {
    private static FirebaseApp instance;

    private FirebaseApp() {}

    /** Creates the default app on the first call and returns it on every call. */
    public static synchronized FirebaseApp initializeApp(Context context) {
        Preconditions.checkNotNull(context, "Context must not be null.");
        // Needs no options here; Firebase's returns null when resources hold no options.
        if (instance == null) instance = new FirebaseApp();
        return instance;
    }

    /** The default app; IllegalStateException when initializeApp(Context) has not run in this process. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("The default app is not initialized: call FirebaseApp.initializeApp(context) first.");
        return instance;
    }
}
