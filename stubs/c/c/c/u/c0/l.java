// Stand-in for Firestore's ObjectValue (obfuscated c.c.c.u.c0.l): the fields an update sets, by field path.
package c.c.c.u.c0;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class l {
    private final Map<j, Object> fields = new LinkedHashMap<>();

    /** set: the field at the path takes the parsed value. */
    public void h(j path, c.c.d.a.s value) {
        fields.put(path, value.value);
    }

    /** The fields set so far, by path. */
    public Map<j, Object> fields() {
        return Collections.unmodifiableMap(fields);
    }
}
