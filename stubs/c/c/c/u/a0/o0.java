// Stand-in for Firestore's ParseContext (obfuscated c.c.c.u.a0.o0): where in the update a value is parsed.
package c.c.c.u.a0;

import c.c.c.u.c0.j;

public final class o0 {
    public final n0 a_5;
    /** The field path, or null. */
    public final j b;
    public final boolean arrayElement;

    public o0(n0 accumulator, j path, boolean arrayElement) {
        a_5 = accumulator;
        b = path;
        this.arrayElement = arrayElement;
    }

    /** addToFieldMask. */
    public void a(j path) {
        a_5.b.add(path);
    }

    /** Checks one segment of a field path: not empty, and not reserved (beginning and ending with "__"). */
    public void e(String segment) {
        c.c.a.c.a_2.p(!segment.isEmpty(), "Field names must not be empty.");
        c.c.a.c.a_2.p(!(segment.startsWith("__") && segment.endsWith("__")),
                "Field name " + segment + " is reserved: it begins and ends with \"__\".");
    }
}
