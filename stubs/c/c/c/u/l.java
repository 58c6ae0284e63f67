// Stand-in for Firestore's FieldValue (obfuscated c.c.c.u.l): sentinel values; c_2 deletes the field it is given for.
package c.c.c.u;

public abstract class l {
    l() {}

    /** The delete sentinel. */
    public static final class c_2 extends l {}
}
