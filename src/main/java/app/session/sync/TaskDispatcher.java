/*
 * Holds four lazily created executors. post wraps a SessionStrategy in a TaskRunnable with code 29
 * and hands it to the executor from SessionExecutorProvider, the only one this class uses itself.
 */
package app.session.sync;

import app.launch.TaskRunnable;
import kotlin.Lazy;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public static final TaskDispatcher app = new TaskDispatcher();
    public static final Lazy serialExecutor = kotlin.LazyKt.lazy(ModelProvider.INSTANCE);
    public static final Lazy executor = kotlin.LazyKt.lazy(SessionExecutorProvider.INSTANCE);
    public static final Lazy mainExecutor = kotlin.LazyKt.lazy(StateProvider.INSTANCE);
    public static final Lazy backgroundExecutor = kotlin.LazyKt.lazy(ConfigProvider.INSTANCE);

    public final void post(SessionStrategy sessionStrategy) {
        ((Executor) executor.getValue()).execute(new TaskRunnable(29, sessionStrategy));
    }
}
