/*
 * Coroutine body that runs a callback only if a boolean MutableState is true when the body
 * executes. create copies the callback and the state into a new instance and ignores the value
 * argument. invoke runs that copy at once. The body never suspends, so it checks the flag only
 * once per run.
 */
package app.compose.visibility;

import kotlin.ResultKt;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionalCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;
    public final MutableState flag;

    public ConditionalCallbackCoroutine(Function0 lambda, MutableState holder, Continuation completion) {
        super(2, completion);
        this.callback = lambda;
        this.flag = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is dropped; each run reads the flag afresh from the shared state
        // object.
        return new ConditionalCallbackCoroutine(callback, flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalCallbackCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The state value is unboxed, so a null value throws a NullPointerException instead of
        // being treated as false.
        if ((Boolean) flag.getValue()) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
