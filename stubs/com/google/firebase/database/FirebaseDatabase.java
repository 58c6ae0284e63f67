// Stand-in for FirebaseDatabase: one in-memory tree shared by the process, empty at start.
// Inner nodes are maps of children ordered by key, numeric keys first (a List is stored as children "0", "1", ...);
// empty nodes disappear.
// Every listener call is posted to the main looper, in write order.
package com.google.firebase.database;

import com.google.android.gms.tasks.TaskExecutors;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final List<Map.Entry<List<String>, ValueEventListener>> listeners = new ArrayList<>();
    private Object root;
    private int generation;

    private FirebaseDatabase() {}

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /** The root. */
    public DatabaseReference getReference() {
        return new DatabaseReference(this, List.of());
    }

    /** For tests: empties the tree and drops every listener (calls already posted are skipped). */
    public static void reset() {
        synchronized (INSTANCE) {
            INSTANCE.root = null;
            INSTANCE.listeners.clear();
            INSTANCE.generation++;
        }
    }

    synchronized void listen(List<String> path, ValueEventListener listener) {
        listeners.add(Map.entry(path, listener));
        post(listener, valueAt(root, path));
    }

    synchronized void set(List<String> path, Object value) {
        Object before = root;
        root = put(root, path, 0, normalize(value));
        for (Map.Entry<List<String>, ValueEventListener> entry : new ArrayList<>(listeners)) {
            Object now = valueAt(root, entry.getKey());
            if (!Objects.equals(valueAt(before, entry.getKey()), now)) post(entry.getValue(), now);
        }
    }

    private void post(ValueEventListener listener, Object value) {
        int postedIn = generation;
        TaskExecutors.MAIN_THREAD.execute(() -> {
            synchronized (this) {
                if (postedIn != generation) return;
            }
            listener.onDataChange(new DataSnapshot(value));
        });
    }

    private static Object valueAt(Object node, List<String> path) {
        for (String segment : path) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /** Copy-on-write: the maps on the path are replaced, never changed, so old roots stay intact. */
    @SuppressWarnings("unchecked")
    private static Object put(Object node, List<String> path, int index, Object value) {
        if (index == path.size()) return value;
        Map<String, Object> map = new TreeMap<>(FirebaseDatabase::compareKeys);
        if (node instanceof Map) map.putAll((Map<String, Object>) node);
        String key = path.get(index);
        Object child = put(map.get(key), path, index + 1, value);
        if (child == null) map.remove(key); else map.put(key, child);
        return map.isEmpty() ? null : map;
    }

    private static Object normalize(Object value) {
        // Numbers are kept as given, so an Integer reads back as an Integer; Firebase's reads
        // whole numbers back as Long and others as Double.
        if (value == null || value instanceof Boolean || value instanceof String || value instanceof Number) return value;
        Map<String, Object> children = new TreeMap<>(FirebaseDatabase::compareKeys);
        if (value instanceof Map) {
            ((Map<?, ?>) value).forEach((key, child) -> putChild(children, String.valueOf(key), child));
        } else if (value instanceof List) {
            List<?> list = (List<?>) value;
            for (int index = 0; index < list.size(); index++) putChild(children, String.valueOf(index), list.get(index));
        } else {
            // Only public getters are read; Firebase's mapper also reads public fields and honours
            // @Exclude.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") && method.getReturnType() == boolean.class ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || method.getParameterCount() != 0
                        || Modifier.isStatic(method.getModifiers()) || name.equals("getClass")) continue;
                try {
                    putChild(children, Character.toLowerCase(name.charAt(prefix)) + name.substring(prefix + 1), method.invoke(value));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException("Cannot read " + name + " of " + value.getClass().getName(), e);
                }
            }
        }
        return children.isEmpty() ? null : children;
    }

    private static void putChild(Map<String, Object> children, String key, Object value) {
        Object child = normalize(value);
        if (child != null) children.put(key, child);
    }

    private static int compareKeys(String x, String y) {
        boolean xNumber = x.matches("\\d{1,9}"), yNumber = y.matches("\\d{1,9}");
        if (xNumber != yNumber) return xNumber ? -1 : 1;
        int order = xNumber ? Integer.compare(Integer.parseInt(x), Integer.parseInt(y)) : 0;
        return order != 0 ? order : x.compareTo(y);
    }

    static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new LinkedHashMap<>();
        ((Map<?, ?>) value).forEach((key, child) -> copy.put((String) key, copy(child)));
        return copy;
    }
}
