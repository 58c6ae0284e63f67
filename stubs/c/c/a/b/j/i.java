// Stand-in for Play services' TaskCompletionSource (obfuscated c.c.a.b.j.i): the producer side of a task.
package c.c.a.b.j;

public class i<T> {
    /** The task this source completes. */
    public final e0<T> a_5 = new e0<>();

    /** Completes the task successfully; throws IllegalStateException when it is already complete. */
    public void setResult(T result) {
        a_5.complete(result, null);
    }

    /** Fails the task; throws IllegalStateException when it is already complete. */
    public void setException(Exception failure) {
        a_5.complete(null, java.util.Objects.requireNonNull(failure));
    }
}
