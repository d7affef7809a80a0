/*
 * Action that submits a user event, carrying its value, to the user event manager on the
 * user-actions background executor and then writes a debug log line. The type field affects only
 * toString.
 */
package instabug.core;

import app.executor.BackgroundExecutor;
import app.logging.UserEventManager;
import app.logging.ViewUtils;
import app.surveys.AppHelpersKt;
import app.task2.Action;
import dispatch.DispatchRunnable;

public final class UserEventTask implements Action {
    public final int type;
    public final String value;

    public UserEventTask(String value, int type) {
        this.type = type;
        this.value = value;
    }

    @Override
    public final void execute() {
        UserEventManager eventManager = UserEventManager.getInstance();
        synchronized (eventManager) {
            BackgroundExecutor.getExecutor("user-actions-executor")
                    .execute(new DispatchRunnable(eventManager, this.value, new AppHelpersKt[0], 14));
        }
        ViewUtils.logDebug("IBG-Core", "logUserEvent: " + this.value);
    }

    @Override
    public final String toString() {
        // Type 1 wraps the value in angle brackets, so abc gives <abc>; any other type uses the
        // default Object form.
        switch (this.type) {
            case 1:
                StringBuilder key = new StringBuilder("<");
                key.append(this.value);
                key.append('>');
                return key.toString();

            default:
                return super.toString();
        }
    }
}
