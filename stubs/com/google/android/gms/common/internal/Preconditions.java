// Stand-in for Play services' Preconditions: the two argument checks the app calls.
package com.google.android.gms.common.internal;

public final class Preconditions {
    private Preconditions() {}

    /** Returns the reference, or throws NullPointerException with the message. */
    public static <T> T checkNotNull(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** Throws IllegalArgumentException with the message when the condition is false. */
    public static void checkArgument(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }
}
