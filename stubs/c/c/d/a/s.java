// Stand-in for Firestore's protocol Value (obfuscated c.c.d.a.s): a parsed field value, held as a plain Java value.
package c.c.d.a;

public final class s {
    /** null, Boolean, String, Number, List or Map<String, Object>. */
    public final Object value;

    public s(Object value) {
        this.value = value;
    }
}
