/*
 * Creates threads for an executor. newThread wraps each runnable in a MultiTaskRunnable of kind 1
 * that is tied to this factory, and createThread then builds a NamedThread from the factory and
 * that wrapper.
 */
package app.executor;

import kotlin.jvm.internal.Intrinsics;
import app.threading.NamedThread;
import app.ui.util.MultiTaskRunnable;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public int count;
    public final String prefix;

    public NamedThreadFactory(String prefix) {
        this.prefix = prefix;
    }

    public final Thread createThread(Runnable runnable) {
        Intrinsics.checkNotNullParameter(runnable, "runnable");
        return new NamedThread(this, runnable);
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        return createThread(new MultiTaskRunnable(1, this, runnable));
    }
}
