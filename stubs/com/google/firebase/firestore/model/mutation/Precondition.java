// Stand-in for Firestore's Precondition: whether the document must (not) exist.
package com.google.firebase.firestore.model.mutation;

public final class Precondition {
    public final boolean exists;

    private Precondition(boolean exists) {
        this.exists = exists;
    }

    public static Precondition exists(boolean exists) {
        return new Precondition(exists);
    }
}
