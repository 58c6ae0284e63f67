// Stand-in for FirebaseFirestore: the documents live in memory in this class, shared by the process, empty at start.
// Tests write them as the service's admin would, through put/get/reset.
package com.google.firebase.firestore;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.firestore.core.FirestoreClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseFirestore {
    private static final FirebaseFirestore INSTANCE = new FirebaseFirestore();
    private static final Map<String, Map<String, Object>> documents = new HashMap<>();

    /** The user data reader (parses update values). */
    public final UserDataReader userDataReader = new UserDataReader();
    /** The client that queues writes. */
    public final FirestoreClient client = new FirestoreClient();

    private FirebaseFirestore() {}

    public static FirebaseFirestore getInstance() {
        return INSTANCE;
    }

    public CollectionReference collection(String collection) {
        // Any non-null string passes here; Firestore's throws IllegalArgumentException when the
        // path, split on '/', has an even number of segments, empty included.
        return new CollectionReference(Preconditions.checkNotNull(collection, "Provided collection path must not be null."), this);
    }

    /** Admin: stores a copy of the document's fields (null deletes the document). */
    public static synchronized void put(String collection, String document, Map<String, Object> fields) {
        if (fields == null) documents.remove(collection + "/" + document);
        else documents.put(collection + "/" + document, copy(fields));
    }

    /** Admin: a copy of the document's fields, or null when it does not exist. */
    public static synchronized Map<String, Object> get(String collection, String document) {
        Map<String, Object> fields = documents.get(collection + "/" + document);
        return fields == null ? null : copy(fields);
    }

    /** Admin: deletes every document. */
    public static synchronized void reset() {
        documents.clear();
    }

    private static Map<String, Object> copy(Map<?, ?> map) {
        Map<String, Object> copy = new LinkedHashMap<>();
        map.forEach((key, value) -> copy.put((String) key, copyValue(value)));
        return copy;
    }

    private static Object copyValue(Object value) {
        if (value instanceof Map) return copy((Map<?, ?>) value);
        if (!(value instanceof List)) return value;
        List<Object> copy = new ArrayList<>();
        for (Object element : (List<?>) value) copy.add(copyValue(element));
        return copy;
    }
}
