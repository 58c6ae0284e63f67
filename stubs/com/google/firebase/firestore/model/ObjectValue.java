// Stand-in for Firestore's ObjectValue: the fields an update sets, by field path.
package com.google.firebase.firestore.model;

import com.google.firestore.v1.Value;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ObjectValue {
    private final Map<FieldPath, Object> fields = new LinkedHashMap<>();

    /** The field at the path takes the parsed value. */
    public void set(FieldPath path, Value value) {
        fields.put(path, value.value);
    }

    /** The fields set so far, by path. */
    public Map<FieldPath, Object> fields() {
        return Collections.unmodifiableMap(fields);
    }
}
