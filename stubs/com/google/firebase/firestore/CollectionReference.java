// Stand-in for Firestore's CollectionReference.
package com.google.firebase.firestore;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.firestore.model.DocumentKey;

public final class CollectionReference {
    private final String collection;
    private final FirebaseFirestore firestore;

    public CollectionReference(String collection, FirebaseFirestore firestore) {
        this.collection = collection;
        this.firestore = firestore;
    }

    public DocumentReference document(String document) {
        Preconditions.checkNotNull(document, "Provided document path must not be null.");
        // Slashes are not parsed; Firestore's treats them as path separators.
        return new DocumentReference(new DocumentKey(collection, document), firestore);
    }
}
