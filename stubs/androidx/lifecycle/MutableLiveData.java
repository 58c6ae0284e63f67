// Stand-in for androidx MutableLiveData: observe, and postValue (a pending
// value and one posted dispatch, as the real one).
package androidx.lifecycle;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Delivery follows the owner's lifecycle: an observer gets values only while its owner is
 * started, gets the latest value it has not seen when the owner (re)starts or when it subscribes
 * to a started owner, gets each value at most once, and is dropped when the owner is destroyed.
 * Main thread only, except h.
 */
public class MutableLiveData<T> {
    private final List<Binding> bindings = new ArrayList<>();
    private Object value;
    private Object pending;
    private boolean posted;
    private int version = -1;

    /** Observes for as long as the owner lives. */
    public void observe(AppCompatActivity owner, Observer observer) {
        if (owner.isLifecycleDestroyed()) return;
        Binding binding = new Binding(owner, observer);
        // The same observer added twice gets two bindings and each value twice; androidx ignores a
        // repeat with the same owner and throws IllegalArgumentException for another owner.
        bindings.add(binding);
        owner.addLifecycleWatcher(binding);
        binding.run();
    }

    /**
     * From any thread: the value becomes the pending one and is delivered later, on the main
     * thread. A value posted before the pending one is delivered replaces it: one dispatch, latest
     * value.
     */
    public void postValue(T newValue) {
        synchronized (this) {
            pending = newValue;
            if (posted) return;
            posted = true;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            synchronized (this) {
                value = pending;
                posted = false;
            }
            version++;
            for (Binding binding : new ArrayList<>(bindings)) binding.run();
        });
    }

    /** Run on each owner change and on each new value. */
    private final class Binding implements Runnable {
        final AppCompatActivity owner;
        final Observer observer;
        int seen = -1;

        Binding(AppCompatActivity owner, Observer observer) {
            this.owner = owner;
            this.observer = observer;
        }

        @Override
        public void run() {
            if (owner.isLifecycleDestroyed()) {
                bindings.remove(this);
            } else if (owner.isLifecycleStarted() && seen < version) {
                seen = version;
                observer.onChanged(value);
            }
        }
    }
}
