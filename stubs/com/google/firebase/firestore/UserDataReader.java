// Stand-in for Firestore's UserDataReader: parses an update value.
package com.google.firebase.firestore;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.firestore.core.ParseContext;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firestore.v1.Value;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class UserDataReader {
    /**
     * parse: null, Boolean, String, Number, List and Map<String, ?> (nested) are taken; the delete sentinel records
     * the context's path (the field is removed) and gives null; anything else throws IllegalArgumentException.
     */
    public Value parseData(Object value, ParseContext context) {
        if (value instanceof FieldValue.DeleteFieldValue) {
            Preconditions.checkArgument(context.path != null && context.path.length() > 0, "Delete can only be used as a field of an update.");
            // Only deletes reach the mask; Firestore's also adds each written leaf path.
            context.addToFieldMask(context.path);
            return null;
        }
        // Firestore's also accepts Date, Timestamp, GeoPoint, Blob and DocumentReference; these
        // throw here.
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof Number) return new Value(value);
        if (value instanceof Map) {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                Preconditions.checkArgument(entry.getKey() instanceof String, "Map keys must be strings.");
                String key = (String) entry.getKey();
                FieldPath path = context.path == null ? null : (FieldPath) context.path.append(new FieldPath(List.of(key)));
                Value parsed = parseData(entry.getValue(), new ParseContext(context.accumulator, path, false));
                if (parsed != null) fields.put(key, parsed.value);
            }
            return new Value(fields);
        }
        if (value instanceof List) {
            List<Object> elements = new ArrayList<>();
            for (Object element : (List<?>) value) {
                Preconditions.checkArgument(!(element instanceof FieldValue), "Sentinel values are not supported inside arrays.");
                // Nested lists pass here; Firestore's rejects nested arrays.
                elements.add(parseData(element, new ParseContext(context.accumulator, context.path, true)).value);
            }
            return new Value(elements);
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }
}
