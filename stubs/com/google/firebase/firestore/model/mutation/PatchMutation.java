// Stand-in for Firestore's PatchMutation: sets (or deletes) the masked fields of one document.
package com.google.firebase.firestore.model.mutation;

import com.google.firebase.firestore.model.DocumentKey;
import com.google.firebase.firestore.model.FieldPath;
import com.google.firebase.firestore.model.ObjectValue;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class PatchMutation {
    public final DocumentKey key;
    public final ObjectValue data;
    public final FieldMask mask;
    public final Precondition precondition;
    public final List<?> transforms;

    public PatchMutation(DocumentKey key, ObjectValue data, FieldMask mask, Precondition precondition, List<?> transforms) {
        this.key = key;
        this.data = data;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }

    /** Each masked path takes its value from the data, or is removed when the data has none. */
    @SuppressWarnings("unchecked")
    public void apply(Map<String, Object> document) {
        // Precondition and transforms are ignored here, unlike Firestore, which skips the patch
        // when its precondition fails and applies field transforms.
        Map<FieldPath, Object> values = data.fields();
        for (FieldPath path : mask.paths) {
            Map<String, Object> parent = document;
            for (int index = 0; index < path.length() - 1 && parent != null; index++) {
                Object child = parent.get(path.getSegment(index));
                if (!(child instanceof Map) && values.containsKey(path)) parent.put(path.getSegment(index), child = new LinkedHashMap<>());
                parent = child instanceof Map ? (Map<String, Object>) child : null;
            }
            if (parent == null) continue;
            String last = path.getSegment(path.length() - 1);
            if (values.containsKey(path)) parent.put(last, values.get(path)); else parent.remove(last);
        }
    }
}
