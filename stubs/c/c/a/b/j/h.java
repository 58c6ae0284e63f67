// Stand-in for Play services' Task (obfuscated c.c.a.b.j.h): a result that completes once, with completion listeners.
package c.c.a.b.j;

import java.util.concurrent.Executor;

public abstract class h<T> {
    /** True when complete and successful. */
    public abstract boolean o();

    /** The result; throws IllegalStateException before completion, RuntimeException wrapping the failure after one. */
    public abstract T k();

    /** The failure, or null when not complete or successful. */
    public abstract Exception getException();

    /** Adds a completion listener, called through the executor (also when the task is already complete). */
    public abstract h<T> c(Executor executor, c_2<T> listener);

    /** Adds a completion listener called on the main thread. */
    public abstract h<T> b(c_2<T> listener);

    /** continueWith: a new task completed with the continuation's return value, or failed with what it throws. */
    public abstract <R> h<R> h(Executor executor, a<T, R> continuation);
}
