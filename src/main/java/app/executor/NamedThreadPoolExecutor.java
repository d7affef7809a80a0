/*
 * Runs tasks on a pool fixed at one core thread and one maximum thread, and execute wraps every
 * runnable in a RunnableWrapper of kind 7 before queueing it. After each task, afterExecute tells
 * an optional IdleListener, by identifier, that the pool looks idle. Any throwable raised during
 * that check is caught and logged, and an OutOfMemoryError is also reported, so a listener failure
 * never escapes into the worker thread.
 */
package app.executor;

import analytics.AppUtils;
import app.runtime.RunnableWrapper;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class NamedThreadPoolExecutor extends ThreadPoolExecutor {
    public String identifier;
    public IdleListener listener;

    public NamedThreadPoolExecutor(String identifier, long keepAlive, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        super(1, 1, keepAlive, timeUnit, blockingQueue, threadFactory);
        AppUtils.requireNonNullParameter(identifier, "identifier");
        this.identifier = identifier;
        AppUtils.requireNonNullParameter(timeUnit, "unit");
        AppUtils.requireNonNullParameter(blockingQueue, "workQueue");
        AppUtils.requireNonNullParameter(threadFactory, "threadFactory");
    }

    @Override // java.util.concurrent.ThreadPoolExecutor
    public void afterExecute(Runnable runnable, Throwable throwable) {
        try {
            super.afterExecute(runnable, throwable);
            // getActiveCount still counts the thread that is finishing this task, so a count of at
            // most 1 with an empty queue means no other work is running or waiting.
            if (getActiveCount() <= 1 && getQueue().isEmpty()) {
                IdleListener idleListener = this.listener;
                if (idleListener != null) {
                    idleListener.onIdle(this.identifier);
                }
            }
        } catch (Throwable error) {
            AppUtils.logExecutorError(error);
            if (error instanceof OutOfMemoryError) {
                AppUtils.reportOutOfMemory((OutOfMemoryError) error);
            }
        }
    }

    @Override // java.util.concurrent.ThreadPoolExecutor, java.util.concurrent.Executor
    public void execute(Runnable runnable) {
        super.execute(new RunnableWrapper(runnable, 7));
    }
}
