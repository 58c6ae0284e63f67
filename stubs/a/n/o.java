// Stand-in for androidx Observer (obfuscated a.n.o): receives each value a.n.n delivers.
package a.n;

public interface o {
    void a(Object value);
}
