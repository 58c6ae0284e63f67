// Stand-in for FirebaseMessaging: one instance per process; the device token lives in the in-memory store b.
package com.google.firebase.messaging;

import java.util.concurrent.Executor;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;

    /** The token store. */
    public static final c.c.c.a0.n0 b = new c.c.c.a0.n0();

    /** The instance id; none here, so the token comes from c.c.c.a0.t. */
    public final c.c.c.w.a.a_2 f = null;
    /** Runs token work; direct, since the store is in memory. */
    public final Executor l = Runnable::run;

    private FirebaseMessaging() {}

    public static synchronized FirebaseMessaging getInstance(c.c.c.h app) {
        c.c.a.c.a_2.u(app, "FirebaseApp must not be null.");
        if (instance == null) instance = new FirebaseMessaging();
        return instance;
    }
}
