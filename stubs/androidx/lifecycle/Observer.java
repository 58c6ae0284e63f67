// Stand-in for androidx.lifecycle.Observer: the same type as a.n.o under its real name.
package androidx.lifecycle;

public interface Observer extends a.n.o {
    void onChanged(Object value);

    @Override
    default void a(Object value) {
        onChanged(value);
    }
}
