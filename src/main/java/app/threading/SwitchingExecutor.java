/*
 * Executor whose behavior depends on kind: kind 0 treats target as a MainThreadExecutor and posts
 * to its main-thread Handler, and any other kind runs the task in a RunnableWrapper on target as
 * an Executor.
 */
package app.threading;

import tasks.RunnableWrapper;

import java.util.concurrent.Executor;

public final class SwitchingExecutor implements Executor {
    public final int kind;
    public final Object target;

    public SwitchingExecutor(int n, Object object) {
        this.kind = n;
        this.target = object;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        int kind = this.kind;
        Object object = this.target;
        // If target has the wrong type for its kind, execute throws ClassCastException; the
        // constructor does not catch this.
        switch (kind) {
            case 0:
                {
                    ((MainThreadExecutor) object).mainHandler.post(runnable);
                    return;
                }
            default:
                ((Executor) object).execute(new RunnableWrapper(runnable, 0));
                return;
        }
    }
}
