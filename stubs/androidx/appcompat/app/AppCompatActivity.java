// Stand-in for androidx AppCompatActivity: an Activity that owns view models
// (ViewModelStoreOwner) and tells MutableLiveData when it starts, stops and is destroyed.
package androidx.appcompat.app;

import android.app.Activity;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppCompatActivity extends Activity implements ViewModelStoreOwner {
    /**
     * View models are never cleared here; androidx clears the store, calling each onCleared, when
     * the activity is destroyed without a configuration change.
     */
    private final Map<Class<?>, ViewModel> viewModels = new HashMap<>();
    private final List<Runnable> lifecycleWatchers = new ArrayList<>();
    private boolean started;
    private boolean destroyed;

    @Override
    public Map<Class<?>, ViewModel> getViewModelStore() {
        return viewModels;
    }

    /** True from onStart to onStop. */
    public final boolean isLifecycleStarted() {
        return started;
    }

    /** True from onDestroy on. */
    public final boolean isLifecycleDestroyed() {
        return destroyed;
    }

    /** The watcher runs after each start and on destroy. */
    public final void addLifecycleWatcher(Runnable watcher) {
        lifecycleWatchers.add(watcher);
    }

    private void notifyWatchers() {
        for (Runnable watcher : new ArrayList<>(lifecycleWatchers)) watcher.run();
    }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        notifyWatchers();
    }

    @Override
    protected void onStop() {
        started = false;
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        started = false;
        destroyed = true;
        notifyWatchers();
        lifecycleWatchers.clear();
        super.onDestroy();
    }
}
