// Stand-in for Firestore's BasePath: an immutable list of segments.
package com.google.firebase.firestore.model;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePath {
    protected final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    protected abstract BasePath create(List<String> segments);

    /** This path followed by the other's segments, of this path's type. */
    public BasePath append(BasePath other) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(other.segments);
        return create(joined);
    }

    public int length() {
        return segments.size();
    }

    public String getSegment(int index) {
        return segments.get(index);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((BasePath) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        // Joins with '.' without quoting; Firestore's FieldPath canonical form backquotes segments
        // that are not plain identifiers.
        return String.join(".", segments);
    }
}
