// Stand-in for androidx ViewModelStoreOwner: holds the view models ViewModelProvider hands out.
package androidx.lifecycle;

import java.util.Map;

public interface ViewModelStoreOwner {
    Map<Class<?>, ViewModel> getViewModelStore();
}
