/*
 * Hands out the SDK's thread pools from one lazily built instance: a shared background pool and an
 * i/o pool sized from the CPU count, a one-thread ordered pool, and a one-thread scheduler. The
 * static execute, post, run and submit methods all reach these through getInstance(). Named
 * single-thread executors live in a static map guarded by its own lock, separate from the
 * instance, and are created the first time a name is asked for. Main-thread work goes through a
 * Handler on the main looper that is made on first use.
 */
package app.executor;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The SDK's pool provider: one shared background pool, an i/o pool, a scheduler, an ordered pool,
 * and single-thread executors kept by name, so that work given the same name runs one task at a
 * time in the order it was given. Main-thread work is posted to the main looper.
 */
public final class BackgroundExecutor {
    private static final int CORES = Runtime.getRuntime().availableProcessors();
    private static final long KEEP_ALIVE_SECONDS = 10L;
    /**
     * Volatile so the double-checked locking in getInstance() never hands out a partly built
     * instance.
     */
    private static volatile BackgroundExecutor instance;
    /**
     * Read and written only inside synchronized (namedExecutors), so two callers with the same
     * name get the same executor.
     */
    private static final Map<String, ThreadPoolExecutor> namedExecutors = new HashMap<>();
    private static Handler mainHandler;

    public final ThreadPoolExecutor executor;
    public final ThreadPoolExecutor ioExecutor;
    public final ThreadPoolExecutor orderedExecutor;
    public final ScheduledExecutorService scheduledExecutor;
    /**
     * The same object as scheduledExecutor, under a second name.
     */
    public final ScheduledExecutorService scheduler;

    private BackgroundExecutor() {
        // Twice the core count, at least 2: 4 cores give 8 threads, 1 core gives 2.
        int poolSize = Math.max(2, CORES * 2);
        // Core and maximum sizes are equal and the queue is unbounded, so tasks beyond poolSize
        // wait in the queue instead of starting extra threads.
        executor = new ThreadPoolExecutor(poolSize, poolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory("core-executor"));
        // Lets idle threads end after KEEP_ALIVE_SECONDS; a new task starts a thread again.
        executor.allowCoreThreadTimeOut(true);
        ioExecutor = new ThreadPoolExecutor(poolSize, poolSize, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory("io-executor"));
        ioExecutor.allowCoreThreadTimeOut(true);
        // Its single thread does not time out, because allowCoreThreadTimeOut is not called on
        // this pool.
        orderedExecutor = new ThreadPoolExecutor(1, 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), threadFactory("ordered-executor"));
        scheduledExecutor = new ScheduledThreadPoolExecutor(1, threadFactory("scheduled-executor"));
        scheduler = scheduledExecutor;
    }

    public static BackgroundExecutor getInstance() {
        if (instance == null) {
            synchronized (BackgroundExecutor.class) {
                if (instance == null) {
                    instance = new BackgroundExecutor();
                }
            }
        }
        return instance;
    }

    /**
     * Each factory has its own counter, so threads are named like "io-executor-1",
     * "io-executor-2".
     */
    private static ThreadFactory threadFactory(String name) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, name + "-" + count.incrementAndGet());
            // One below normal priority (4).
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            // Daemon threads do not keep the process alive.
            thread.setDaemon(true);
            return thread;
        };
    }

    /** The single-thread executor kept under this name, made on first use. */
    public static ThreadPoolExecutor getExecutor(String name) {
        synchronized (namedExecutors) {
            ThreadPoolExecutor named = namedExecutors.get(name);
            if (named == null) {
                // One thread reading a FIFO queue runs the tasks of a name in the order given. The
                // order still holds after an idle thread times out and is replaced.
                named = new ThreadPoolExecutor(1, 1, KEEP_ALIVE_SECONDS, TimeUnit.SECONDS,
                        new LinkedBlockingQueue<>(), threadFactory(name));
                named.allowCoreThreadTimeOut(true);
                namedExecutors.put(name, named);
            }
            return named;
        }
    }

    public static ThreadPoolExecutor getSingleThreadExecutor(String name) {
        return getExecutor(name);
    }

    public static ThreadPoolExecutor getNamedExecutor(String name) {
        return getExecutor(name);
    }

    public static ThreadPoolExecutor forName(String name) {
        return getExecutor(name);
    }

    /** Runs the task on the shared background pool. */
    public static void execute(Runnable runnable) {
        // No ordering between tasks; up to poolSize run at once.
        getInstance().executor.execute(runnable);
    }

    /** Runs the task on the executor kept under this name, after the tasks given to it before. */
    public static void execute(Runnable runnable, String name) {
        getExecutor(name).execute(runnable);
    }

    public static void executeNamed(Runnable runnable, String name) {
        getExecutor(name).execute(runnable);
    }

    public static void runNamedTask(Runnable runnable, String name) {
        getExecutor(name).execute(runnable);
    }

    public static void postTask(Runnable runnable, String name) {
        getExecutor(name).execute(runnable);
    }

    public static void post(Runnable runnable) {
        getInstance().executor.execute(runnable);
    }

    public static void runTask(Runnable runnable) {
        getInstance().executor.execute(runnable);
    }

    public static void runInBackground(Runnable runnable) {
        getInstance().executor.execute(runnable);
    }

    public static void executeOnCoreThread(Runnable runnable) {
        getInstance().executor.execute(runnable);
    }

    public static <T> Future<T> submit(Callable<T> callable) {
        return getInstance().executor.submit(callable);
    }

    public static Future<?> submit(Runnable runnable) {
        return getInstance().executor.submit(runnable);
    }

    /** Runs the task on the i/o pool. */
    public static <T> Future<T> submitIOTask(Callable<T> callable) {
        return getInstance().ioExecutor.submit(callable);
    }

    /** Runs the task on the main thread: at once when called from it, else posted to its looper. */
    public static void runOnMainThread(Runnable runnable) {
        // From the main thread the task runs synchronously, before this method returns.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
            return;
        }
        // The class lock makes sure only one Handler is ever created.
        synchronized (BackgroundExecutor.class) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
        }
        mainHandler.post(runnable);
    }

    public static void runOnMain(Runnable runnable) {
        runOnMainThread(runnable);
    }
}
