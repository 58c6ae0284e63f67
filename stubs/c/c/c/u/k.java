// Stand-in for Firestore's FieldPath (obfuscated c.c.c.u.k): a field name split into segments.
package c.c.c.u;

import java.util.List;
import java.util.regex.Pattern;

public final class k {
    /** The characters a dotted field path may not hold. */
    public static final Pattern a = Pattern.compile("[~*/\\[\\]]");

    /** The segments. */
    public final c.c.c.u.c0.j b;

    private k(List<String> segments) {
        b = new c.c.c.u.c0.j(segments);
    }

    /** of: IllegalArgumentException when there is no segment or one is null or empty. */
    public static k a(String... fieldNames) {
        c.c.a.c.a_2.p(fieldNames.length > 0, "Invalid field path. Provided path must not be empty.");
        for (int index = 0; index < fieldNames.length; index++) {
            c.c.a.c.a_2.p(fieldNames[index] != null && !fieldNames[index].isEmpty(),
                    "Invalid field name at argument " + (index + 1) + ". Field names must not be null or empty.");
        }
        return new k(List.of(fieldNames));
    }
}
