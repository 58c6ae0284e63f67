// Stand-in for Firestore's ParseAccumulator (obfuscated c.c.c.u.a0.n0): collects the paths an update writes.
package c.c.c.u.a0;

import c.c.c.u.c0.j;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class n0 {
    /** The kind of write (3: update). */
    public final int source;
    /** The field paths written (the field mask). */
    public final Set<j> b = new LinkedHashSet<>();
    /** Field transforms (none are made here). */
    public final List<Object> c_4 = new ArrayList<>();

    public n0(int source) {
        this.source = source;
    }

    /** rootContext. */
    public o0 a() {
        return new o0(this, j.EMPTY, false);
    }
}
