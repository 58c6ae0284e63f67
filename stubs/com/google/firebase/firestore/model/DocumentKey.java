// Stand-in for Firestore's DocumentKey: collection and document id.
package com.google.firebase.firestore.model;

/**
 * No equals or hashCode here, unlike Firestore's, which compares paths.
 */
public final class DocumentKey {
    public final String collection;
    public final String document;

    public DocumentKey(String collection, String document) {
        this.collection = collection;
        this.document = document;
    }

    @Override
    public String toString() {
        return collection + "/" + document;
    }
}
