// Stand-in for Firebase Messaging's token store (obfuscated c.c.c.a0.n0): the device token, in memory.
package c.c.c.a0;

public final class n0 {
    private String token;

    /** The stored token, or null. */
    public synchronized String get() {
        return token;
    }

    /** Stores the token (null forgets it). */
    public synchronized void put(String token) {
        this.token = token;
    }
}
