/*
 * Suspend predicate handed to dropWhile. create copies the received SharingCommand into a fresh
 * instance, invoke runs that copy at once with Unit, and invokeSuspend answers true for any
 * command other than START. Commands are therefore dropped until the first START arrives, and
 * everything after it passes.
 */
package app.nav3;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;


import kotlinx.coroutines.flow.SharingCommand;

public final class UiStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object value;

    // True as long as the received command is not START.
    public final Object invokeSuspend(Object obj) {
        // Rethrows if this body was started with a failure result instead of Unit.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf((SharingCommand) this.value != SharingCommand.START);
    }

    /**
     * A new instance per call keeps the one instance held by WhileSubscribedOrRetainedStrategy
     * from having its value overwritten.
     */
    public final Continuation create(Object obj, Continuation continuation) {
        UiStateCollector uiStateCollector = new UiStateCollector(2, continuation);
        uiStateCollector.value = obj;
        return uiStateCollector;
    }

    public final Object invoke(Object obj, Object obj2) {
        return ((UiStateCollector) create((SharingCommand) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public UiStateCollector(int arity, Continuation continuation) {
        super(arity, continuation);
    }
}
