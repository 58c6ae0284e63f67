// Stand-in for Firestore's FieldMask (obfuscated c.c.c.u.c0.p.c_2): the field paths a patch touches.
package c.c.c.u.c0.p;

import c.c.c.u.c0.j;

import java.util.Set;

public final class c_2 {
    public final Set<j> paths;

    public c_2(Set<j> paths) {
        this.paths = Set.copyOf(paths);
    }
}
