// Stand-in for Firebase Messaging's token store: the device token, in memory.
package com.google.firebase.messaging;

public final class Store {
    /**
     * Memory only; Firebase's store persists tokens in SharedPreferences.
     */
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
