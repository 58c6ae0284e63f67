// Stand-in for Firestore's Util.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.Continuation;

import java.util.Comparator;

public final class Util {
    private Util() {}

    /** Natural order of comparable values. */
    public static final Comparator<Comparable<Object>> COMPARATOR = Comparator.naturalOrder();

    /** Continuation that gives null on success and passes a failure on to the next task (nothing is thrown further). */
    public static final Continuation<Object, Void> VOID_ERROR_TRANSFORMER = task -> {
        if (!task.isSuccessful()) throw task.getException();
        return null;
    };
}
