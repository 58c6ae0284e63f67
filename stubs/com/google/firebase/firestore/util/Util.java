// Stand-in for Firestore's Util.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;

public final class Util {
    private Util() {}

    /** Continuation that gives null on success and passes a failure on to the next task (nothing is thrown further). */
    public static final Continuation<Object, Void> VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) throw task.getException();
        return null;
    };
}
