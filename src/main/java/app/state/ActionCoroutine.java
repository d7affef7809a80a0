/*
 * Wraps a no-argument action as a two-argument suspend lambda that is called with a state value.
 * invoke creates a fresh copy that holds that state and runs its body at once. The body calls the
 * action only when the state equals IdleState.INSTANCE. The body never suspends, so invoke returns
 * Unit directly.
 */
package app.state;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;
    public final Function0 action;

    public ActionCoroutine(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        ActionCoroutine coroutine = new ActionCoroutine(this.action, continuation);
        coroutine.value = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object state, Object continuation) {
        // The cast to State throws ClassCastException for any other value type.
        ActionCoroutine coroutine = (ActionCoroutine) create((State) state, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure result, before the state is
        // checked.
        ResultKt.throwOnFailure(obj);
        // Runs the action only once the state is back to idle
        if (Intrinsics.areEqual((State) this.value, IdleState.INSTANCE)) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
