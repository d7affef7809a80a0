/*
 * Detects a stalled handler thread by posting a fresh CompletionFlag to the handler and waiting up
 * to timeoutMs for that thread to run it. If the flag has not run by then, an "Application Not
 * Responding" entry is logged with that thread's current stack trace. The loop then waits until
 * the flag does run, so one stall is reported only once. Probes are spaced intervalMs apart. The
 * loop ends on interrupt, when stopped is set, or when a post fails.
 */
package anr.watchdog;

import android.os.Handler;

import app.logs.ErrorLogger;
import app.logs.Loggers;

import com.google.android.gms.common.f_2;

public final class AnrWatchdog implements Runnable {
    public final Handler handler;
    public boolean stopped;
    public final long timeoutMs = 5000;
    public final long intervalMs = 500;

    public AnrWatchdog(Handler handler) {
        this.handler = handler;
    }

    @Override
    public final void run() {
        while (!Thread.interrupted() && !this.stopped) {
            try {
                CompletionFlag completionFlag = new CompletionFlag();
                // The lock is taken before posting, so the flag's synchronized run() cannot set
                // signaled and notify until wait() releases the lock; a fast run is never missed.
                synchronized (completionFlag) {
                    // post() returns false when the looper is exiting, and then the watchdog ends.
                    if (!this.handler.post(completionFlag)) {
                        return;
                    }
                    long timeout = this.timeoutMs;
                    completionFlag.wait(timeout);
                    if (!completionFlag.signaled) {
                        ErrorLogger errorLogger = Loggers.anrLogger;
                        Thread mainThread = this.handler.getLooper().getThread();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(mainThread, "handler.looper.thread");
                        f_2 anrError = new f_2();
                        anrError.setStackTrace(mainThread.getStackTrace());
                        errorLogger.log("Application Not Responding", 2, anrError, kotlin.collections.MapsKt.emptyMap());
                        // The wait has no timeout, so the watchdog stays parked until the stalled
                        // thread catches up.
                        completionFlag.wait();
                    }
                }
                long interval = this.intervalMs;
                if (interval <= 0) {
                    continue;
                } else {
                    Thread.sleep(interval);
                }
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
