// Stand-in for Firestore's Precondition (obfuscated c.c.c.u.c0.p.k): whether the document must (not) exist.
package c.c.c.u.c0.p;

public final class k {
    public final boolean exists;

    private k(boolean exists) {
        this.exists = exists;
    }

    /** exists. */
    public static k a(boolean exists) {
        return new k(exists);
    }
}
