// Stand-in for Play services' Continuation (obfuscated c.c.a.b.j.a): turns a completed task into the next result.
package c.c.a.b.j;

public interface a<T, R> {
    R a(h<T> task) throws Exception;
}
