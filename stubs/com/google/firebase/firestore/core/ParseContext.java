// Stand-in for Firestore's ParseContext: where in the update a value is parsed.
package com.google.firebase.firestore.core;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.firestore.model.FieldPath;

public final class ParseContext {
    public final ParseAccumulator accumulator;
    /** The field path, or null. */
    public final FieldPath path;
    public final boolean arrayElement;

    public ParseContext(ParseAccumulator accumulator, FieldPath path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    public void addToFieldMask(FieldPath path) {
        accumulator.fieldMask.add(path);
    }

    /** Checks one segment of a field path: not empty, and not reserved (beginning and ending with "__"). */
    public void validatePathSegment(String segment) {
        Preconditions.checkArgument(!segment.isEmpty(), "Field names must not be empty.");
        // Checked on every call; Firestore's skips the '__' check when the data is not a write.
        Preconditions.checkArgument(!(segment.startsWith("__") && segment.endsWith("__")),
                "Field name " + segment + " is reserved: it begins and ends with \"__\".");
    }
}
