// Stand-in for Firestore's DocumentKey (obfuscated c.c.c.u.c0.h): collection and document id.
package c.c.c.u.c0;

public final class h {
    public final String collection;
    public final String document;

    public h(String collection, String document) {
        this.collection = collection;
        this.document = document;
    }

    @Override
    public String toString() {
        return collection + "/" + document;
    }
}
