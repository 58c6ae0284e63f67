// Stand-in for Firestore's FieldMask: the field paths a patch touches.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.FieldPath;

import java.util.Set;

public final class FieldMask {
    public final Set<FieldPath> paths;

    public FieldMask(Set<FieldPath> paths) {
        this.paths = Set.copyOf(paths);
    }
}
