/*
 * Holds coroutine state for MultiRoleHandler.checkFlagSuspend. Each resume records the result,
 * sets the label's sign bit and calls checkFlagSuspend again with this object. Its return value,
 * including the suspension marker, is returned unchanged.
 */
package sync;

import app.dispatch4.MultiRoleHandler;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public StateContinuation(MultiRoleHandler multiRoleHandler, Continuation continuation) {
        super(continuation);
        this.delegate = multiRoleHandler;
    }

    public final MultiRoleHandler delegate;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.checkFlagSuspend(this);
    }
}
