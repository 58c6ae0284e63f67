// Stand-in for Firestore's Assert (obfuscated c.c.c.u.f0.k).
package c.c.c.u.f0;

public final class k {
    private k() {}

    /** hardAssert: IllegalStateException with the message when the condition is false. */
    public static void c(boolean condition, String message) {
        if (!condition) throw new IllegalStateException(message);
    }
}
