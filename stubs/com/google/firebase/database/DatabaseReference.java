// Stand-in for the Realtime Database's DatabaseReference: a path in the tree.
package com.google.firebase.database;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public final class DatabaseReference {
    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** The reference one level (or, with '/', several levels) below. */
    public DatabaseReference child(String child) {
        List<String> childPath = new ArrayList<>(path);
        // Segment characters are unchecked; Firebase's rejects '.', '#', '$', '[' and ']'.
        for (String segment : Preconditions.checkNotNull(child, "Child path must not be null.").split("/")) {
            if (!segment.isEmpty()) childPath.add(segment);
        }
        return new DatabaseReference(database, childPath);
    }

    /** Called with the current value, then after each change at, above or below this path. */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(path, Preconditions.checkNotNull(listener, "Listener must not be null."));
        return listener;
    }

    /** Null removes; Boolean/String/Number/Map/List are stored as such; other objects by their getters. */
    public void setValue(Object value) {
        // Void here; Firebase's returns a Task<Void>.
        database.set(path, value);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
