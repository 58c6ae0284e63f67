// Stand-in for androidx.lifecycle.Observer: receives each value MutableLiveData delivers.
package androidx.lifecycle;

public interface Observer {
    /**
     * Untyped here; androidx's Observer is generic.
     */
    void onChanged(Object value);
}
