package app.session.sync;

import app.hiking.ui.CallKitHelper;
import app.launch.TaskRunnable;
import base.Dispatcher;

import java.util.concurrent.Executor;

public final class TaskDispatcher {
    public static final TaskDispatcher app = new TaskDispatcher();
    /**
     * Each executor is created lazily on its first getValue call and then reused.
     */
    public static final Dispatcher serialExecutor = CallKitHelper.lazyOf(ModelProvider.INSTANCE);
    public static final Dispatcher executor = CallKitHelper.lazyOf(SessionExecutorProvider.INSTANCE);
    public static final Dispatcher mainExecutor = CallKitHelper.lazyOf(StateProvider.INSTANCE);
    public static final Dispatcher backgroundExecutor = CallKitHelper.lazyOf(ConfigProvider.INSTANCE);

    /**
     * Strategies run on the executor dispatcher, never on the caller's thread.
     */
    public final void post(SessionStrategy sessionStrategy) {
        ((Executor) executor.getValue()).execute(new TaskRunnable(29, sessionStrategy));
    }
}
