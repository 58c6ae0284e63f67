// Stand-in for Firestore's model FieldPath: the path of a field inside a document.
package com.google.firebase.firestore.model;

import java.util.List;

public final class FieldPath extends BasePath {
    public static final FieldPath EMPTY = new FieldPath(List.of());

    public FieldPath(List<String> segments) {
        super(segments);
    }

    @Override
    protected BasePath create(List<String> segments) {
        return new FieldPath(segments);
    }
}
