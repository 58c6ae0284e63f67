// Stand-in for a Firestore queue wrapper (obfuscated c.c.c.u.f0.d_2): runs the wrapped runnable.
package c.c.c.u.f0;

public final class d_2 implements Runnable {
    private final Runnable runnable;

    public d_2(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
