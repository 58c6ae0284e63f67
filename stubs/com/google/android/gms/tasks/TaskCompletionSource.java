// Stand-in for Play services' TaskCompletionSource: the producer side of a task.
package com.google.android.gms.tasks;

/**
 * No trySetResult or trySetException here.
 */
public class TaskCompletionSource<T> {
    /** The task this source completes. */
    public final TaskImpl<T> task = new TaskImpl<>();

    /** Completes the task successfully; throws IllegalStateException when it is already complete. */
    public void setResult(T result) {
        task.complete(result, null);
    }

    /** Fails the task; throws IllegalStateException when it is already complete. */
    public void setException(Exception failure) {
        task.complete(null, java.util.Objects.requireNonNull(failure));
    }
}
