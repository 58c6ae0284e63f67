// Stand-in for the Realtime Database's DatabaseError (obfuscated c.c.c.p.c_2).
package c.c.c.p;

public final class c_2 {
    public final String message;

    public c_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
