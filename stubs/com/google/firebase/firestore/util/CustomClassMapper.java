// Stand-in for Firestore's CustomClassMapper: maps a document onto a bean.
package com.google.firebase.firestore.util;

import com.google.firebase.firestore.DocumentReference;

import java.util.Map;

public final class CustomClassMapper {
    private CustomClassMapper() {}

    /** Fills a new bean through its setters (setFoo takes key "foo"; numbers convert; unknown keys are ignored). */
    public static <T> T convertToCustomClass(Map<String, Object> map, Class<T> type, DeserializeContext context) {
        // The context is ignored here; Firestore uses it for error paths and @DocumentId fields.
        return com.google.firebase.database.core.utilities.encoding.CustomClassMapper.convertToCustomClass(map, type);
    }

    public static final class DeserializeContext {
        public final ErrorPath path;
        public final DocumentReference reference;

        public DeserializeContext(ErrorPath path, DocumentReference reference) {
            this.path = path;
            this.reference = reference;
        }
    }

    /** EMPTY is the root. */
    public static final class ErrorPath {
        public static final ErrorPath EMPTY = new ErrorPath();

        private ErrorPath() {}
    }
}
