// Stand-in for Firestore's Util (obfuscated c.c.c.u.f0.u).
package c.c.c.u.f0;

import java.util.Comparator;

public final class u {
    private u() {}

    /** Natural order of comparable values. */
    public static final Comparator<Comparable<Object>> a = Comparator.naturalOrder();

    /** Continuation that gives null on success and passes a failure on to the next task (nothing is thrown further). */
    public static final c.c.a.b.j.a<Object, Void> b = task -> {
        if (!task.o()) throw task.getException();
        return null;
    };
}
