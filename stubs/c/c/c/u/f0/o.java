// Stand-in for Firestore's CustomClassMapper (obfuscated c.c.c.u.f0.o): maps a document onto a bean.
package c.c.c.u.f0;

import java.util.Map;

public final class o {
    private o() {}

    /** Fills a new bean through its setters (setFoo takes key "foo"; numbers convert; unknown keys are ignored). */
    public static <T> T c(Map<String, Object> map, Class<T> type, b_2 context) {
        return c.c.c.p.t.y0.o.a_2.b(map, type);
    }

    /** DeserializeContext. */
    public static final class b_2 {
        public final c_2 path;
        public final c.c.c.u.g reference;

        public b_2(c_2 path, c.c.c.u.g reference) {
            this.path = path;
            this.reference = reference;
        }
    }

    /** ErrorPath; a is the root. */
    public static final class c_2 {
        public static final c_2 a = new c_2();

        private c_2() {}
    }
}
