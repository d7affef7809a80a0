/*
 * Runs an Action under a guard chosen by a mode fixed at construction, and turns any Exception
 * into a log call tagged with the caller's tag. Mode 0 checks that the core is built and enabled,
 * then hands the action, wrapped in a TaskRunnable, to the background executor. Mode 1 makes the
 * same checks and then runs the action on the current thread. Any other mode runs the action
 * directly with no checks. No Exception escapes run.
 */
package app.task2;

import app.executor.BackgroundExecutor;
import app.launch.TaskRunnable;
import app.ui.util.CoreUtilsKt;

public final class SafeRunnable implements Runnable {
    public final int mode;

    public final String tag;
    public final Action action;

    public SafeRunnable(Action action, String tag, int mode) {
        this.mode = mode;
        this.action = action;
        this.tag = tag;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        String tag = this.tag;
        Action action = this.action;
        switch (mode) {
            case 0:
                // requireBuilt runs before requireEnabled, so whichever throws first decides which
                // warning is logged.
                try {
                    CoreUtilsKt.requireBuilt();
                    CoreUtilsKt.requireEnabled();
                    BackgroundExecutor.execute(new TaskRunnable(17, action));
                    return;
                } catch (RecoverableStateException e) {
                    CoreUtilsKt.logNotBuiltWarning(tag);
                    return;
                } catch (FatalStateException e) {
                    CoreUtilsKt.logDisabledWarning(tag);
                    return;
                } catch (Exception e) {
                    CoreUtilsKt.logExecutionFailure(tag, e);
                    return;
                }
            case 1:
                try {
                    CoreUtilsKt.requireBuilt();
                    CoreUtilsKt.requireEnabled();
                    action.execute();
                    return;
                } catch (RecoverableStateException e) {
                    CoreUtilsKt.logNotBuiltWarning(tag);
                    return;
                } catch (FatalStateException e) {
                    CoreUtilsKt.logDisabledWarning(tag);
                    return;
                } catch (Exception e) {
                    CoreUtilsKt.logExecutionFailure(tag, e);
                    return;
                }
            // Unknown modes skip both checks, so the action runs even when the core is not built
            // or is disabled.
            default:
                try {
                    action.execute();
                    return;
                } catch (Exception e) {
                    CoreUtilsKt.logExecutionFailure(tag, e);
                    return;
                }
        }
    }
}
