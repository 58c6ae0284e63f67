// Stand-in for Firestore's FirestoreClient: owns the queue that writes run on.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.util.AsyncQueue;

public final class FirestoreClient {
    /** The queue writes are enqueued on. */
    public final AsyncQueue asyncQueue = new AsyncQueue();

    /** This client is never terminated, so the check always passes. */
    public void verifyNotTerminated() {}
}
