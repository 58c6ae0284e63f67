// Stand-in for Firebase Messaging's token fetch: completes the source with the device token.
package com.google.firebase.messaging;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.UUID;

public final class TokenFetch implements Runnable {
    private final FirebaseMessaging messaging;
    private final TaskCompletionSource<String> source;

    public TokenFetch(FirebaseMessaging messaging, TaskCompletionSource<String> source) {
        this.messaging = messaging;
        this.source = source;
    }

    /** The stored token, else a new random one that is stored first. */
    @Override
    public void run() {
        String token;
        synchronized (FirebaseMessaging.store) {
            token = FirebaseMessaging.store.get();
            // A local random token, where Firebase gets one from its servers.
            if (token == null) FirebaseMessaging.store.put(token = UUID.randomUUID().toString().replace("-", ""));
        }
        source.setResult(token);
    }
}
