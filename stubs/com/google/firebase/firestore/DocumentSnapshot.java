// Stand-in for Firestore's DocumentSnapshot: a document's fields at one moment.
package com.google.firebase.firestore;

import com.google.firebase.firestore.model.DocumentKey;

import java.util.LinkedHashMap;
import java.util.Map;

public final class DocumentSnapshot {
    /** The database. */
    public final FirebaseFirestore firestore;
    /** The document key. */
    public final DocumentKey key;
    private final Map<String, Object> fields;

    public DocumentSnapshot(FirebaseFirestore firestore, DocumentKey key, Map<String, Object> fields) {
        this.firestore = firestore;
        this.key = key;
        this.fields = fields;
    }

    public boolean exists() {
        return fields != null;
    }

    /** A copy of the fields, or null when the document does not exist. */
    public Map<String, Object> getData(ServerTimestampBehavior serverTimestampBehavior) {
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    /**
     * Only NONE here; Firestore's enum also has ESTIMATE and PREVIOUS.
     */
    public enum ServerTimestampBehavior { NONE }
}
