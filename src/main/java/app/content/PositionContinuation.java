/*
 * Holds the pointer scope of a suspended DragAnimator.resolvePosition call. invokeSuspend stores
 * the resumed value, sets the sign bit of state and calls resolvePosition again with a null first
 * argument and this continuation.
 */
package app.content;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

public final class PositionContinuation extends ContinuationImpl {
    public AwaitPointerEventScope pointer;
    public Object result;
    public int state;

    public PositionContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.state |= Integer.MIN_VALUE;
        return DragAnimator.resolvePosition(null, this);
    }
}
