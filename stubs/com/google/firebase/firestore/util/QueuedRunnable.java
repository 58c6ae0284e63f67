// Stand-in for a Firestore queue wrapper: runs the wrapped runnable.
package com.google.firebase.firestore.util;

public final class QueuedRunnable implements Runnable {
    private final Runnable runnable;

    public QueuedRunnable(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        runnable.run();
    }
}
