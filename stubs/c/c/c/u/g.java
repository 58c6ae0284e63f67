// Stand-in for Firestore's DocumentReference (obfuscated c.c.c.u.g).
package c.c.c.u;

import com.google.firebase.firestore.FirebaseFirestore;

public final class g {
    /** The document key. */
    public final c.c.c.u.c0.h a;
    /** The database. */
    public final FirebaseFirestore b;

    public g(c.c.c.u.c0.h key, FirebaseFirestore firestore) {
        a = key;
        b = firestore;
    }

    /** get: a task (an e0) completed at once with the stored document; its listeners still run through their executors. */
    public c.c.a.b.j.h<h> a() {
        c.c.a.b.j.i<h> source = new c.c.a.b.j.i<>();
        source.setResult(new h(b, a, FirebaseFirestore.get(a.collection, a.document)));
        return source.a_5;
    }
}
