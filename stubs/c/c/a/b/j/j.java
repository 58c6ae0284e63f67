// Stand-in for Play services' TaskExecutors (obfuscated c.c.a.b.j.j): the main-thread executor.
package c.c.a.b.j;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j {
    private j() {}

    /** Posts each runnable to the main looper; never runs it inline. */
    public static final Executor a = runnable -> new Handler(Looper.getMainLooper()).post(runnable);
}
