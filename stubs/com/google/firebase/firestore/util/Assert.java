// Stand-in for Firestore's Assert.
package com.google.firebase.firestore.util;

public final class Assert {
    private Assert() {}

    /** IllegalStateException with the message when the condition is false. */
    public static void hardAssert(boolean condition, String message) {
        // Throws IllegalStateException here; Firestore throws AssertionError.
        if (!condition) throw new IllegalStateException(message);
    }
}
