// Stand-in for Firestore's UserDataReader (obfuscated c.c.c.u.x): parses an update value.
package c.c.c.u;

import c.c.c.u.a0.o0;
import c.c.c.u.c0.j;
import c.c.d.a.s;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class x {
    /**
     * parse: null, Boolean, String, Number, List and Map<String, ?> (nested) are taken; the delete sentinel records
     * the context's path (the field is removed) and gives null; anything else throws IllegalArgumentException.
     */
    public s a(Object value, o0 context) {
        if (value instanceof l.c_2) {
            c.c.a.c.a_2.p(context.b != null && context.b.r() > 0, "Delete can only be used as a field of an update.");
            context.a(context.b);
            return null;
        }
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof Number) return new s(value);
        if (value instanceof Map) {
            Map<String, Object> fields = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                c.c.a.c.a_2.p(entry.getKey() instanceof String, "Map keys must be strings.");
                String key = (String) entry.getKey();
                j path = context.b == null ? null : (j) context.b.e(new j(List.of(key)));
                s parsed = a(entry.getValue(), new o0(context.a_5, path, false));
                if (parsed != null) fields.put(key, parsed.value);
            }
            return new s(fields);
        }
        if (value instanceof List) {
            List<Object> elements = new ArrayList<>();
            for (Object element : (List<?>) value) {
                c.c.a.c.a_2.p(!(element instanceof l), "Sentinel values are not supported inside arrays.");
                elements.add(a(element, new o0(context.a_5, context.b, true)).value);
            }
            return new s(elements);
        }
        throw new IllegalArgumentException("Unsupported value type: " + value.getClass().getName());
    }
}
