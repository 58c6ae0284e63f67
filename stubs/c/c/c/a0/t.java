// Stand-in for Firebase Messaging's token fetch (obfuscated c.c.c.a0.t): completes the source with the device token.
package c.c.c.a0;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.UUID;

public final class t implements Runnable {
    private final FirebaseMessaging messaging;
    private final c.c.a.b.j.i<String> source;

    public t(FirebaseMessaging messaging, c.c.a.b.j.i<String> source) {
        this.messaging = messaging;
        this.source = source;
    }

    /** The stored token, else a new random one that is stored first. */
    @Override
    public void run() {
        String token;
        synchronized (FirebaseMessaging.b) {
            token = FirebaseMessaging.b.get();
            if (token == null) FirebaseMessaging.b.put(token = UUID.randomUUID().toString().replace("-", ""));
        }
        source.setResult(token);
    }
}
