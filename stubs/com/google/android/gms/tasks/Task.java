// Stand-in for Play services' Task: a result that completes once, with completion listeners.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * No cancellation, isComplete or separate success and failure listeners here, unlike Play
 * services' Task.
 */
public abstract class Task<T> {
    /** True when complete and successful. */
    public abstract boolean isSuccessful();

    /** The result; throws IllegalStateException before completion, RuntimeException wrapping the failure after one. */
    public abstract T getResult();

    /** The failure, or null when not complete or successful. */
    public abstract Exception getException();

    /** Adds a completion listener, called through the executor (also when the task is already complete). */
    public abstract Task<T> addOnCompleteListener(Executor executor, OnCompleteListener<T> listener);

    /** Adds a completion listener called on the main thread. */
    public abstract Task<T> addOnCompleteListener(OnCompleteListener<T> listener);

    /** A new task completed with the continuation's return value, or failed with what it throws. */
    public abstract <R> Task<R> continueWith(Executor executor, Continuation<T, R> continuation);
}
