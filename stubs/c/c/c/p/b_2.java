// Stand-in for the Realtime Database's DataSnapshot (obfuscated c.c.c.p.b_2): the value at a path at one moment.
package c.c.c.p;

public final class b_2 {
    /** Read by the app as snapshot.a.m.getValue(). */
    public final Indexed a;

    b_2(Object value) {
        a = new Indexed(new Node(value));
    }

    /** exists: the value is not null. */
    public boolean a() {
        return a.m.value != null;
    }

    public static final class Indexed {
        public final Node m;

        Indexed(Node m) {
            this.m = m;
        }
    }

    public static final class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        /** Boolean, String, Number, or a fresh Map<String, Object> of the children of an inner node; null when absent. */
        public Object getValue() {
            return h.copy(value);
        }
    }
}
