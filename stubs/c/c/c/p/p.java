// Stand-in for the Realtime Database's ValueEventListener (obfuscated c.c.c.p.p).
package c.c.c.p;

public interface p {
    /** The value at the listened path, on adding and after each change; always on the main thread. */
    void b(b_2 snapshot);

    /** The listen failed (never happens with the in-memory tree). */
    void a(c_2 error);
}
