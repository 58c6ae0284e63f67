// Stand-in for the Realtime Database's DataSnapshot: the value at a path at one moment.
package com.google.firebase.database;

public final class DataSnapshot {
    /** Read by the app as snapshot.node.node.getValue(). */
    public final IndexedNode node;

    DataSnapshot(Object value) {
        node = new IndexedNode(new Node(value));
    }

    /** The value is not null. */
    public boolean exists() {
        return node.node.value != null;
    }

    public static final class IndexedNode {
        public final Node node;

        IndexedNode(Node m) {
            this.node = m;
        }
    }

    public static final class Node {
        private final Object value;

        Node(Object value) {
            this.value = value;
        }

        /** Boolean, String, Number, or a fresh Map<String, Object> of the children of an inner node; null when absent. */
        public Object getValue() {
            // Always a Map for inner nodes; Firebase's returns a List when the keys look like
            // array indices.
            return FirebaseDatabase.copy(value);
        }
    }
}
