/*
 * Coroutine body run with a UiState that calls onFetchComplete only when that state equals
 * Idle.Instance. create stores the argument in state, and invokeSuspend reads it. Every other
 * state does nothing.
 */
package app.ui.newsletter;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OnStateChangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. An instance made by the constructor alone keeps null here, and null
     * never equals Idle.Instance.
     */
    public Object state;
    public final Function0 $onFetchComplete;

    public OnStateChangeCoroutine(Function0 function0, Continuation continuation) {
        super(2, continuation);
        $onFetchComplete = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        OnStateChangeCoroutine coroutine = new OnStateChangeCoroutine($onFetchComplete, continuation);
        // Storing the argument here gives invokeSuspend the state it tests.
        coroutine.state = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A first argument that is not a UiState fails the cast with ClassCastException.
        return ((OnStateChangeCoroutine) create((UiState) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // areEqual tolerates a null state and returns false for it, so the callback is skipped.
        if (Intrinsics.areEqual((UiState) state, Idle.Instance)) {
            $onFetchComplete.invoke();
        }
        return Unit.INSTANCE;
    }
}
