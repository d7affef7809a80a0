/*
 * Holds the controller and scope of a suspended FlingController.fling call. invokeSuspend stores
 * the resumed value, sets the sign bit of state and re-enters fling with this continuation and a
 * null last argument.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class FlingContinuation extends ContinuationImpl {
    public FlingController controller;
    public CoroutineScope scope;
    public Object result;
    public int state;
    public final FlingController parent;

    public FlingContinuation(FlingController flingController, Continuation continuation) {
        super(continuation);
        this.parent = flingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlingController.fling(this.parent, this, null);
    }
}
