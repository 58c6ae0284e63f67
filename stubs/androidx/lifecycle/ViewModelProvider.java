// Stand-in for androidx ViewModelProvider: one view model per owner and class.
package androidx.lifecycle;

import java.util.Map;

public class ViewModelProvider {
    private final Map<Class<?>, ViewModel> store;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        store = owner.getViewModelStore();
    }

    /** Returns the owner's instance of the class, made with its no-arg constructor on first request. */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass);
        if (model == null) {
            try {
                // Always the no-arg constructor; androidx's default factory can also pass the
                // Application to AndroidViewModel subclasses.
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
