// Stand-in for Play services' Preconditions (obfuscated c.c.a.c.a_2): the two argument checks the app calls.
package c.c.a.c;

public final class a_2 {
    private a_2() {}

    /** checkNotNull: returns the reference, or throws NullPointerException with the message. */
    public static <T> T u(T reference, Object message) {
        if (reference == null) throw new NullPointerException(String.valueOf(message));
        return reference;
    }

    /** checkArgument: throws IllegalArgumentException with the message when the condition is false. */
    public static void p(boolean condition, Object message) {
        if (!condition) throw new IllegalArgumentException(String.valueOf(message));
    }
}
