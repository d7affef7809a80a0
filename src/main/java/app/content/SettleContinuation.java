/*
 * Holds the state of a suspended FlingController.settle call, including its controller, scope and
 * SizeValue target. invokeSuspend stores the resumed value, sets the sign bit of state and calls
 * settle again with this continuation and null for the other two arguments.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class SettleContinuation extends ContinuationImpl {
    public FlingController controller;
    public CoroutineScope scope;
    public SizeValue target;
    public Object result;
    public int state;
    public final FlingController parent;

    public SettleContinuation(FlingController flingController, Continuation continuation) {
        super(continuation);
        this.parent = flingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlingController.settle(this.parent, null, null, this);
    }
}
