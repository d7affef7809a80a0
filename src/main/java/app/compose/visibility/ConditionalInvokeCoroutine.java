/*
 * Coroutine body that runs an action only when a read-only boolean State is true at the moment the
 * body executes. create builds a fresh copy holding the same action and state. invoke runs that
 * copy without suspending. The flag is read once per run and never written.
 */
package app.compose.visibility;

import kotlin.ResultKt;
import androidx.compose.runtime.State;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConditionalInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;
    public final State flag;

    public ConditionalInvokeCoroutine(Function0 action, State flag, Continuation completion) {
        super(2, completion);
        this.action = action;
        this.flag = flag;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The incoming value is not used; only the action and state carry over.
        return new ConditionalInvokeCoroutine(action, flag, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ConditionalInvokeCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Unboxing means a null state value throws a NullPointerException; false skips the action.
        if ((Boolean) flag.getValue()) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
