// Stand-in for Firestore's BasePath (obfuscated c.c.c.u.c0.d_2): an immutable list of segments.
package c.c.c.u.c0;

import java.util.ArrayList;
import java.util.List;

public abstract class d_2 {
    protected final List<String> segments;

    protected d_2(List<String> segments) {
        this.segments = List.copyOf(segments);
    }

    protected abstract d_2 create(List<String> segments);

    /** append: this path followed by the other's segments, of this path's type. */
    public d_2 e(d_2 other) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(other.segments);
        return create(joined);
    }

    /** length. */
    public int r() {
        return segments.size();
    }

    /** getSegment. */
    public String p(int index) {
        return segments.get(index);
    }

    @Override
    public boolean equals(Object other) {
        return other != null && other.getClass() == getClass() && ((d_2) other).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        return String.join(".", segments);
    }
}
