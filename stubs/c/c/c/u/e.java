// Stand-in for Firestore's CollectionReference (the app never names its obfuscated class).
package c.c.c.u;

import com.google.firebase.firestore.FirebaseFirestore;

public final class e {
    private final String collection;
    private final FirebaseFirestore firestore;

    public e(String collection, FirebaseFirestore firestore) {
        this.collection = collection;
        this.firestore = firestore;
    }

    /** document. */
    public g a(String document) {
        c.c.a.c.a_2.u(document, "Provided document path must not be null.");
        return new g(new c.c.c.u.c0.h(collection, document), firestore);
    }
}
