// Stand-in for Firestore's Executors (obfuscated c.c.c.u.f0.p).
package c.c.c.u.f0;

import java.util.concurrent.Executor;

public final class p {
    private p() {}

    /** DIRECT_EXECUTOR: runs the runnable at once on the calling thread. */
    public static final Executor a = Runnable::run;
}
