// Stand-in for Firestore's PatchMutation (obfuscated c.c.c.u.c0.p.j): sets (or deletes) the masked fields of one document.
package c.c.c.u.c0.p;

import c.c.c.u.c0.h;
import c.c.c.u.c0.l;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class j {
    public final h key;
    public final l data;
    public final c_2 mask;
    public final k precondition;
    public final List<?> transforms;

    public j(h key, l data, c_2 mask, k precondition, List<?> transforms) {
        this.key = key;
        this.data = data;
        this.mask = mask;
        this.precondition = precondition;
        this.transforms = transforms;
    }

    /** Each masked path takes its value from the data, or is removed when the data has none. */
    @SuppressWarnings("unchecked")
    public void apply(Map<String, Object> document) {
        Map<c.c.c.u.c0.j, Object> values = data.fields();
        for (c.c.c.u.c0.j path : mask.paths) {
            Map<String, Object> parent = document;
            for (int index = 0; index < path.r() - 1 && parent != null; index++) {
                Object child = parent.get(path.p(index));
                if (!(child instanceof Map) && values.containsKey(path)) parent.put(path.p(index), child = new LinkedHashMap<>());
                parent = child instanceof Map ? (Map<String, Object>) child : null;
            }
            if (parent == null) continue;
            String last = path.p(path.r() - 1);
            if (values.containsKey(path)) parent.put(last, values.get(path)); else parent.remove(last);
        }
    }
}
