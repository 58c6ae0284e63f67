// Stand-in for Firestore's queued write (obfuscated c.c.c.u.a0.g): applies patches to the stored documents.
package c.c.c.u.a0;

import c.c.c.u.c0.p.j;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class g implements Runnable {
    private final t client;
    private final List<j> mutations;
    private final c.c.a.b.j.i<Void> source;

    public g(t client, List<j> mutations, c.c.a.b.j.i<Void> source) {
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
                for (j mutation : mutations) {
                    boolean exists = FirebaseFirestore.get(mutation.key.collection, mutation.key.document) != null;
                    if (mutation.precondition.exists != exists) {
                        throw new IllegalStateException((exists ? "Document already exists: " : "No document to update: ") + mutation.key);
                    }
                }
                for (j mutation : mutations) {
                    Map<String, Object> document = FirebaseFirestore.get(mutation.key.collection, mutation.key.document);
                    if (document == null) document = new LinkedHashMap<>();
                    mutation.apply(document);
                    FirebaseFirestore.put(mutation.key.collection, mutation.key.document, document);
                }
            } catch (RuntimeException e) {
                failure = e;
            }
        }
        if (failure == null) source.setResult(null); else source.setException(failure);
    }
}
