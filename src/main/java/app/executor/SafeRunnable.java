/*
 * Runs a wrapped task only if BackgroundExecutor.getInstance() returns non-null when run is
 * called, and otherwise drops the task without a log entry. Kind 0 runs the task directly and
 * turns any throwable into a log line, with a separate message for OutOfMemoryError. Every other
 * kind passes the task to a RunnableWrapper of kind 7 and runs that on the current thread.
 */
package app.executor;

import app.logging.ViewUtils;
import app.runtime.RunnableWrapper;

public final class SafeRunnable implements Runnable {
    public final Runnable task;
    public final int kind;

    public SafeRunnable(Runnable runnable, int kind) {
        this.kind = kind;
        this.task = runnable;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Runnable runnable = this.task;
        switch (kind) {
            case 0:
                if (BackgroundExecutor.getInstance() != null) {
                    try {
                        runnable.run();
                        return;
                    } catch (Throwable throwable) {
                        if (throwable instanceof OutOfMemoryError) {
                            ViewUtils.logError("IBG-Core", "low memory, can't run i/o task");
                            return;
                        } else {
                            ViewUtils.logError("IBG-Core", "Error while running IO task");
                            return;
                        }
                    }
                }
                return;
            default:
                if (BackgroundExecutor.getInstance() != null) {
                    new RunnableWrapper(runnable, 7).run();
                    return;
                }
                return;
        }
    }
}
