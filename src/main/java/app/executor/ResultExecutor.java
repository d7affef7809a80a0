/*
 * Adds a blocking call to the single-thread named pool. callSync submits a TaskAdapter of kind 6
 * around the ResultProvider and waits on the calling thread for the value it returns.
 */
package app.executor;

import kotlin.jvm.internal.Intrinsics;
import app.adapters.TaskAdapter;
import app.task2.ResultProvider;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ResultExecutor extends NamedThreadPoolExecutor {
    public static final int DEFAULT_VALUE = 0;

    public ResultExecutor(String identifier, long keepAlive, TimeUnit timeUnit, BlockingQueue blockingQueue, ThreadFactory threadFactory) {
        super(identifier, keepAlive, timeUnit, blockingQueue, threadFactory);
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        Intrinsics.checkNotNullParameter(blockingQueue, "workQueue");
        Intrinsics.checkNotNullParameter(threadFactory, "threadFactory");
    }

    public Object callSync(ResultProvider resultProvider) {
        // The result stays null when the task throws or the wait is interrupted, so callers must
        // handle a null return.
        Object result = null;
        try {
            result = submit(new TaskAdapter(6, resultProvider)).get();
        } catch (ExecutionException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
            // The interrupt flag was cleared when get threw, and it is set again so code further
            // up the stack can still see the interrupt.
            Thread.currentThread().interrupt();
        } catch (OutOfMemoryError e) {
            // the result stays null when memory runs out
        }
        return result;
    }
}
