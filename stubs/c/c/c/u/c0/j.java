// Stand-in for Firestore's model FieldPath (obfuscated c.c.c.u.c0.j): the path of a field inside a document.
package c.c.c.u.c0;

import java.util.List;

public final class j extends d_2 {
    public static final j EMPTY = new j(List.of());

    public j(List<String> segments) {
        super(segments);
    }

    @Override
    protected d_2 create(List<String> segments) {
        return new j(segments);
    }
}
