// Stand-in for FirebaseMessagingService: a bound-less Service; a test delivers a message by calling onMessageReceived(message).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Nothing in the base. */
    public void onMessageReceived(RemoteMessage message) {}
}
