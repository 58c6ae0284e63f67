// Stand-in for Play services' OnCompleteListener (obfuscated c.c.a.b.j.c_2): told when a task completes.
package c.c.a.b.j;

public interface c_2<T> {
    void a(h<T> task);
}
