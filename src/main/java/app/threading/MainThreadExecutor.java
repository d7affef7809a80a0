/*
 * Holds two routes for work: execute hands runnables to a SerialExecutor wrapping the given
 * executor, while mainExecutor posts them to a Handler on the main Looper.
 */
package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import executors.SerialExecutor;

public final class MainThreadExecutor {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The executor keeps a reference to this instance and reads mainHandler only when execute
     * runs.
     */
    public final SwitchingExecutor mainExecutor = new SwitchingExecutor(0, this);
    public final SerialExecutor serialExecutor;

    public MainThreadExecutor(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }

    public final void execute(Runnable runnable) {
        this.serialExecutor.execute(runnable);
    }
}
