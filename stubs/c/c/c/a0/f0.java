// Stand-in for Firebase's RemoteMessage (obfuscated c.c.c.a0.f0): a message's data payload.
package c.c.c.a0;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class f0 {
    private final Map<String, String> data;

    public f0(Map<String, String> data) {
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
    }

    /** getData. */
    public Map<String, String> c() {
        return data;
    }
}
