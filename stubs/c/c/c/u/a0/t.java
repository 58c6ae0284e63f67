// Stand-in for Firestore's FirestoreClient (obfuscated c.c.c.u.a0.t): owns the queue that writes run on.
package c.c.c.u.a0;

public final class t {
    /** The queue writes are enqueued on. */
    public final c.c.c.u.f0.l c_4 = new c.c.c.u.f0.l();

    /** verifyNotTerminated: this client is never terminated, so the check always passes. */
    public void b() {}
}
