/*
 * Holds the state of a suspended FlingController.animate call. The controller, animation, scope
 * and target fields keep values across the suspension. invokeSuspend stores the resumed value,
 * sets the sign bit of state and calls animate again with this continuation and null for the other
 * two arguments.
 */
package app.content;

import app.events.b_2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.CoroutineScope;

public final class AnimationContinuation extends ContinuationImpl {
    public FlingController controller;
    public b_2 animation;
    public CoroutineScope scope;
    public OffsetValue target;
    public Object result;
    public int state;
    public final FlingController parent;

    public AnimationContinuation(FlingController flingController, Continuation continuation) {
        super(continuation);
        this.parent = flingController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return FlingController.animate(this.parent, null, null, this);
    }
}
