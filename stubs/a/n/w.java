// Stand-in for androidx ViewModelStoreOwner (obfuscated a.n.w): holds the view models a.n.u hands out.
package a.n;

import java.util.Map;

public interface w {
    Map<Class<?>, t> getViewModelStore();
}
