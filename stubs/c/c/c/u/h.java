// Stand-in for Firestore's DocumentSnapshot (obfuscated c.c.c.u.h): a document's fields at one moment.
package c.c.c.u;

import com.google.firebase.firestore.FirebaseFirestore;

import java.util.LinkedHashMap;
import java.util.Map;

public final class h {
    /** The database. */
    public final FirebaseFirestore a;
    /** The document key. */
    public final c.c.c.u.c0.h b;
    private final Map<String, Object> fields;

    public h(FirebaseFirestore firestore, c.c.c.u.c0.h key, Map<String, Object> fields) {
        a = firestore;
        b = key;
        this.fields = fields;
    }

    /** exists. */
    public boolean a() {
        return fields != null;
    }

    /** getData: a copy of the fields, or null when the document does not exist. */
    public Map<String, Object> b(a_2 serverTimestampBehavior) {
        return fields == null ? null : new LinkedHashMap<>(fields);
    }

    /** ServerTimestampBehavior. */
    public enum a_2 { NONE }
}
