// Stand-in for Firestore's AsyncQueue: runs work later, in order, on the main looper.
package com.google.firebase.firestore.util;

import com.google.android.gms.tasks.TaskExecutors;

public final class AsyncQueue {
    /** Posts the runnable to the main looper; never runs it inline. */
    public void enqueueAndForget(Runnable runnable) {
        // Main looper here, not Firestore's own worker thread.
        TaskExecutors.MAIN_THREAD.execute(runnable);
    }
}
