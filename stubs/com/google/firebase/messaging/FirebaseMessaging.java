// Stand-in for FirebaseMessaging: one instance per process; the device token lives in the in-memory store.
package com.google.firebase.messaging;

import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.FirebaseApp;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.concurrent.Executor;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The token store. */
    public static final Store store = new Store();

    /** The instance id; none here, so the token comes from TokenFetch. */
    public final FirebaseInstanceIdInternal iid = null;
    /** Runs token work; direct, since the store is in memory. */
    public final Executor initExecutor = Runnable::run;

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        Preconditions.checkNotNull(app, "FirebaseApp must not be null.");
        // Same instance whatever the app; Firebase keeps one per FirebaseApp.
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }
}
