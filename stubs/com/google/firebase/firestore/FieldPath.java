// Stand-in for Firestore's FieldPath: a field name split into segments.
package com.google.firebase.firestore;

import com.google.android.gms.common.internal.Preconditions;

import java.util.List;
import java.util.regex.Pattern;

public final class FieldPath {
    /** The characters a dotted field path may not hold. */
    public static final Pattern RESERVED = Pattern.compile("[~*/\\[\\]]");

    /** The segments. */
    public final com.google.firebase.firestore.model.FieldPath internalPath;

    private FieldPath(List<String> segments) {
        internalPath = new com.google.firebase.firestore.model.FieldPath(segments);
    }

    /** IllegalArgumentException when there is no segment or one is null or empty. */
    public static FieldPath of(String... fieldNames) {
        Preconditions.checkArgument(fieldNames.length > 0, "Invalid field path. Provided path must not be empty.");
        for (int index = 0; index < fieldNames.length; index++) {
            Preconditions.checkArgument(fieldNames[index] != null && !fieldNames[index].isEmpty(),
                    "Invalid field name at argument " + (index + 1) + ". Field names must not be null or empty.");
        }
        return new FieldPath(List.of(fieldNames));
    }
}
