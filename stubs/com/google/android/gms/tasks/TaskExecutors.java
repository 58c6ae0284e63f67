// Stand-in for Play services' TaskExecutors: the main-thread executor.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    private TaskExecutors() {}

    /** Posts each runnable to the main looper; never runs it inline. */
    public static final Executor MAIN_THREAD = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
