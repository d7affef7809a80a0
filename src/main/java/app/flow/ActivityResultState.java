/*
 * Suspend-call state for an activity-result launcher. On resumption it stores the incoming result,
 * ORs the sign bit into state and calls the launcher's q method again with false and itself.
 */
package app.flow;

import androidx.activity.result.k_2;
import app.ui.Continuation;
import coroutine.SuspendCallState;

public final class ActivityResultState extends SuspendCallState {
    public Object result;
    public int state;
    public final k_2 this$0;

    public ActivityResultState(k_2 activityResultLauncher, Continuation continuation) {
        super(continuation);
        this.this$0 = activityResultLauncher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return this.this$0.q(false, this);
    }
}
