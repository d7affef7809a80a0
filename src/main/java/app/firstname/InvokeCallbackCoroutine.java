/*
 * Coroutine body that runs a stored Callback once when launched and finishes without suspending.
 */
package app.firstname;

import actions.Callback;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;

import kotlin.jvm.functions.Function2;


import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Callback callback;

    public InvokeCallbackCoroutine(Callback callback, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance bound to the same callback for each start, so no per-run state
        // is shared.
        return (Continuation) new InvokeCallbackCoroutine(this.callback, continuation);
    }

    @Override
    public Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvokeCallbackCoroutine) (Continuation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure carried in the resume value is rethrown here, so the callback runs only on a
        // successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.run();
        return Unit.INSTANCE;
    }
}
