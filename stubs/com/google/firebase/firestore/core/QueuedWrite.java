// Stand-in for Firestore's queued write: applies patches to the stored documents.
package com.google.firebase.firestore.core;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.model.mutation.PatchMutation;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QueuedWrite implements Runnable {
    private final FirestoreClient client;
    private final List<PatchMutation> mutations;
    private final TaskCompletionSource<Void> source;

    public QueuedWrite(FirestoreClient client, List<PatchMutation> mutations, TaskCompletionSource<Void> source) {
        this.client = client;
        this.mutations = mutations;
        this.source = source;
    }

    /**
     * All or nothing: when a precondition fails (e.g. the document must exist and does not) the source fails with
     * IllegalStateException and nothing is written; otherwise every patch is applied and the source succeeds.
     */
    @Override
    public void run() {
        Exception failure = null;
        synchronized (FirebaseFirestore.class) {
            try {
                for (PatchMutation mutation : mutations) {
                    boolean exists = FirebaseFirestore.get(mutation.key.collection, mutation.key.document) != null;
                    if (mutation.precondition.exists != exists) {
                        // Fails with IllegalStateException here; Firestore's task fails with
                        // FirebaseFirestoreException, code NOT_FOUND for a missing document.
                        throw new IllegalStateException((exists ? "Document already exists: " : "No document to update: ") + mutation.key);
                    }
                }
                for (PatchMutation mutation : mutations) {
                    Map<String, Object> document = FirebaseFirestore.get(mutation.key.collection, mutation.key.document);
                    if (document == null) document = new LinkedHashMap<>();
                    mutation.apply(document);
                    FirebaseFirestore.put(mutation.key.collection, mutation.key.document, document);
                }
            } catch (RuntimeException e) {
                failure = e;
            }
        }
        // Completes once applied in memory; Firestore's completes only after the backend
        // acknowledges the write.
        if (failure == null) source.setResult(null); else source.setException(failure);
    }
}
