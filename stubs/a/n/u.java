// Stand-in for androidx ViewModelProvider (obfuscated a.n.u): one view model per owner and class.
package a.n;

import java.util.Map;

public class u {
    private final Map<Class<?>, t> store;

    public u(w owner) {
        store = owner.getViewModelStore();
    }

    /** Returns the owner's instance of the class, made with its no-arg constructor on first request. */
    public <T extends t> T a(Class<T> modelClass) {
        t model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
