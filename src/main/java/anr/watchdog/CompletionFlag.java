/*
 * A runnable that records that it ran and wakes every thread waiting on its monitor.
 */
package anr.watchdog;

public final class CompletionFlag implements Runnable {
    public boolean signaled;

    public CompletionFlag() {
    }

    @Override
    public final synchronized void run() {
        this.signaled = true;
        notifyAll();
    }
}
