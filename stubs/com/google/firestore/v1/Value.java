// Stand-in for Firestore's protocol Value: a parsed field value, held as a plain Java value.
package com.google.firestore.v1;

public final class Value {
    /** null, Boolean, String, Number, List or Map<String, Object>. */
    public final Object value;

    public Value(Object value) {
        this.value = value;
    }
}
