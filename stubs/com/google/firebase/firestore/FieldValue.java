// Stand-in for Firestore's FieldValue: sentinel values; DeleteFieldValue deletes the field it is given for.
package com.google.firebase.firestore;

public abstract class FieldValue {
    /**
     * No delete() factory, unlike Firestore's.
     */
    FieldValue() {}

    /** The delete sentinel. */
    public static final class DeleteFieldValue extends FieldValue {}
}
