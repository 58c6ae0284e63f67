// Stand-in for the Realtime Database's DatabaseReference (the app never names its obfuscated class): a path in the tree.
package c.c.c.p;

import java.util.ArrayList;
import java.util.List;

public final class e {
    private final h database;
    private final List<String> path;

    e(h database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    /** child: the reference one level (or, with '/', several levels) below. */
    public e b(String child) {
        List<String> childPath = new ArrayList<>(path);
        for (String segment : c.c.a.c.a_2.u(child, "Child path must not be null.").split("/")) {
            if (!segment.isEmpty()) childPath.add(segment);
        }
        return new e(database, childPath);
    }

    /** addValueEventListener: called with the current value, then after each change at, above or below this path. */
    public p a(p listener) {
        database.listen(path, c.c.a.c.a_2.u(listener, "Listener must not be null."));
        return listener;
    }

    /** setValue: null removes; Boolean/String/Number/Map/List are stored as such; other objects by their getters. */
    public void d(Object value) {
        database.set(path, value);
    }

    @Override
    public String toString() {
        return "/" + String.join("/", path);
    }
}
