/*
 * Holds the suspended state of SuspendTask.execute, with a slot for a saved task, and re-enters
 * execute with itself when resumed.
 */
package app.flow2;

import app.ui.Continuation;
import o70.ContinuationImpl;

public final class ViewModeContinuation extends ContinuationImpl {
    public SuspendTask savedTask;
    public int label;
    public Object result;
    public final SuspendTask task;

    public ViewModeContinuation(SuspendTask suspendTask, Continuation continuation) {
        super(continuation);
        this.task = suspendTask;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resumption, so execute reuses this frame and its label.
        this.label |= Integer.MIN_VALUE;
        return this.task.execute(this);
    }
}
