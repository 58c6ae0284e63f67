// Stand-in for Firestore's DocumentReference.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.model.DocumentKey;

public final class DocumentReference {
    /** The document key. */
    public final DocumentKey key;
    /** The database. */
    public final FirebaseFirestore firestore;

    public DocumentReference(DocumentKey key, FirebaseFirestore firestore) {
        this.key = key;
        this.firestore = firestore;
    }

    /** A task (a TaskImpl) completed at once with the stored document; its listeners still run through their executors. */
    public Task<DocumentSnapshot> get() {
        TaskCompletionSource<DocumentSnapshot> source = new TaskCompletionSource<>();
        // Never fails here; Firestore's task fails with FirebaseFirestoreException when offline
        // with nothing cached.
        source.setResult(new DocumentSnapshot(firestore, key, FirebaseFirestore.get(key.collection, key.document)));
        return source.task;
    }
}
