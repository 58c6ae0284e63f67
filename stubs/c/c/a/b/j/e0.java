// Stand-in for Play services' task implementation (obfuscated c.c.a.b.j.e0): thread-safe, completes once.
package c.c.a.b.j;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class e0<T> extends h<T> {
    private final Object lock = new Object();
    private final List<Runnable> pending = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception failure;

    @Override
    public boolean o() {
        synchronized (lock) {
            return complete && failure == null;
        }
    }

    @Override
    public T k() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (failure != null) throw new RuntimeException(failure);
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return failure;
        }
    }

    @Override
    public h<T> c(Executor executor, c_2<T> listener) {
        Runnable dispatch = () -> executor.execute(() -> listener.a(this));
        synchronized (lock) {
            if (!complete) {
                pending.add(dispatch);
                return this;
            }
        }
        dispatch.run();
        return this;
    }

    @Override
    public h<T> b(c_2<T> listener) {
        return c(j.a, listener);
    }

    @Override
    public <R> h<R> h(Executor executor, a<T, R> continuation) {
        e0<R> next = new e0<>();
        c(executor, task -> {
            R value;
            try {
                value = continuation.a(task);
            } catch (Exception e) {
                next.complete(null, e);
                return;
            }
            next.complete(value, null);
        });
        return next;
    }

    void complete(T value, Exception error) {
        List<Runnable> toRun;
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
            failure = error;
            toRun = new ArrayList<>(pending);
            pending.clear();
        }
        for (Runnable dispatch : toRun) dispatch.run();
    }
}
