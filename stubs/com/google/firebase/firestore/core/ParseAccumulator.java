// Stand-in for Firestore's ParseAccumulator: collects the paths an update writes.
package com.google.firebase.firestore.core;

import com.google.firebase.firestore.model.FieldPath;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class ParseAccumulator {
    /** The kind of write (3: update). */
    public final int source;
    /** The field paths written (the field mask). */
    public final Set<FieldPath> fieldMask = new LinkedHashSet<>();
    /** Field transforms (none are made here). */
    public final List<Object> fieldTransforms = new ArrayList<>();

    public ParseAccumulator(int source) {
        this.source = source;
    }

    public ParseContext rootContext() {
        return new ParseContext(this, FieldPath.EMPTY, false);
    }
}
