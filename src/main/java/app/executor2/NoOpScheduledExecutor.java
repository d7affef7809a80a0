/*
 * Implements ScheduledExecutorService so that every method takes its arguments and does nothing
 * with them: no Runnable or Callable is ever run, stored or scheduled. Boolean queries answer
 * false, and every method that returns an object returns null, so no Future, ScheduledFuture or
 * list is ever produced. No state is kept, so calls may come in any order, and the instance never
 * reports being shut down, even after shutdown.
 */
package app.executor2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class NoOpScheduledExecutor implements ScheduledExecutorService {
    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) {
        return false;
    }

    /**
     * The runnable is dropped and never runs on any thread.
     */
    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection) {
        return null;
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection) {
        return null;
    }

    /**
     * Stays false even after shutdown, since shutdown records nothing.
     */
    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return false;
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return false;
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
    }

    /**
     * Returns null rather than an empty list, so a caller that iterates the pending tasks must
     * check for null first.
     */
    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return null;
    }

    /**
     * Returns null instead of a ScheduledFuture, so the task can't be cancelled or awaited. The
     * delay and unit are ignored, as they are in the two periodic variants below.
     */
    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Runnable runnable, long delay, TimeUnit timeUnit) {
        return null;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleAtFixedRate(Runnable runnable, long initialDelay, long period, TimeUnit timeUnit) {
        return null;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture scheduleWithFixedDelay(Runnable runnable, long initialDelay, long delay, TimeUnit timeUnit) {
        return null;
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) {
        return null;
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) {
        return null;
    }

    @Override // java.util.concurrent.ScheduledExecutorService
    public final ScheduledFuture schedule(Callable callable, long delay, TimeUnit timeUnit) {
        return null;
    }

    /**
     * A caller that calls get or cancel on the returned value would throw NullPointerException, so
     * code using this executor must not rely on submit results.
     */
    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return null;
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object result) {
        return null;
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return null;
    }
}
