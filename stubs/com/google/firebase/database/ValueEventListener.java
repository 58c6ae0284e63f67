// Stand-in for the Realtime Database's ValueEventListener.
package com.google.firebase.database;

public interface ValueEventListener {
    /** The value at the listened path, on adding and after each change; always on the main thread. */
    void onDataChange(DataSnapshot snapshot);

    /** The listen failed (never happens with the in-memory tree). */
    void onCancelled(DatabaseError error);
}
