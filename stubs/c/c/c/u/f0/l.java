// Stand-in for Firestore's AsyncQueue (obfuscated c.c.c.u.f0.l): runs work later, in order, on the main looper.
package c.c.c.u.f0;

public final class l {
    /** enqueueAndForget: posts the runnable to the main looper; never runs it inline. */
    public void a(Runnable runnable) {
        c.c.a.b.j.j.a.execute(runnable);
    }
}
