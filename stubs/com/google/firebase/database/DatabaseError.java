// Stand-in for the Realtime Database's DatabaseError.
package com.google.firebase.database;

public final class DatabaseError {
    public final String message;

    /**
     * Public here; Firebase's constructor is private.
     */
    public DatabaseError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
