/*
 * Adds keyed queueing on top of a wrapped ThreadPoolExecutor and forwards every standard
 * ExecutorService call to it unchanged. queues maps each string key to a LinkedList of waiting
 * KeyedTask objects. A task whose key has no entry creates the list and is executed at once, while
 * later tasks with that key are appended to the same list, which every KeyedTask receives.
 * executeOrdered and submitOrdered are the checked entry points, and submitOrdered returns a
 * FutureTask so the caller can wait for the result.
 */
package app.executor;

import kotlin.jvm.internal.Intrinsics;
import app.queue.KeyedTask;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class OrderedExecutor implements NamedExecutorService, ExecutorService {
    public final ExecutorService delegate;
    /**
     * All reads and writes of this map in executeKeyed happen while the literal lock below is
     * held.
     */
    public volatile LinkedHashMap queues;

    public OrderedExecutor(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
        this.queues = new LinkedHashMap();
    }

    // Runs the task at once when its key has no queue yet, otherwise appends it to that key's queue.
    public final void executeKeyed(Runnable runnable, String key) {
        boolean created;
        KeyedTask task;
        // A string literal is interned, so every OrderedExecutor instance contends for this one
        // lock rather than each executor having its own.
        synchronized ("OrderedExecutor") {
            Object queue = this.queues.get(key);
            if (queue != null) {
                created = false;
            } else {
                // The new list is stored and then read back, so the first task holds the same list
                // object that later tasks for this key are added to.
                this.queues.put(key, new LinkedList());
                queue = this.queues.get(key);
                created = true;
            }
            task = new KeyedTask(this, key, runnable, (Queue) queue);
            if (!created) {
                LinkedList linkedList = (LinkedList) queue;
                if (linkedList != null) {
                    if (this.queues.get(key) == null) {
                        this.queues.put(key, linkedList);
                        execute(task);
                    } else {
                        // An existing entry means an earlier task for this key is still
                        // registered, so this task waits at the tail.
                        linkedList.offerLast(task);
                    }
                }
            }
        }
        // The first task for a key is handed to the delegate only after the lock is released, so
        // submission does not hold the shared lock.
        if (created) {
            execute(task);
        }
    }

    /**
     * This and the remaining ExecutorService methods only forward to delegate, so shutdown,
     * termination and plain submits follow the wrapped pool and ignore the key lists.
     */
    @Override // java.util.concurrent.ExecutorService
    public final boolean awaitTermination(long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.awaitTermination(timeout, timeUnit);
    }

    public final void executeOrdered(Runnable runnable, String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        executeKeyed(runnable, key);
    }

    /**
     * A null callable makes the FutureTask constructor throw NullPointerException before anything
     * is queued. Example: calling submitOrdered("db", c1) and then submitOrdered("db", c2) makes
     * the first task create the "db" list and execute. The second task is appended to that list,
     * and both callers get their FutureTask back at once.
     */
    public final FutureTask submitOrdered(String key, Callable callable) {
        Intrinsics.checkNotNullParameter(key, "key");
        FutureTask futureTask = new FutureTask(callable);
        executeKeyed(futureTask, key);
        return futureTask;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        this.delegate.execute(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection) throws InterruptedException {
        return this.delegate.invokeAll(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection) throws InterruptedException, ExecutionException {
        return this.delegate.invokeAny(collection);
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isShutdown() {
        return this.delegate.isShutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final boolean isTerminated() {
        return this.delegate.isTerminated();
    }

    @Override // java.util.concurrent.ExecutorService
    public final void shutdown() {
        this.delegate.shutdown();
    }

    @Override // java.util.concurrent.ExecutorService
    public final List shutdownNow() {
        return this.delegate.shutdownNow();
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable) {
        return this.delegate.submit(runnable);
    }

    @Override // java.util.concurrent.ExecutorService
    public final List invokeAll(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException {
        return this.delegate.invokeAll(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Object invokeAny(Collection collection, long timeout, TimeUnit timeUnit) throws InterruptedException,
            ExecutionException, TimeoutException {
        return this.delegate.invokeAny(collection, timeout, timeUnit);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Runnable runnable, Object obj) {
        return this.delegate.submit(runnable, obj);
    }

    @Override // java.util.concurrent.ExecutorService
    public final Future submit(Callable callable) {
        return this.delegate.submit(callable);
    }
}
