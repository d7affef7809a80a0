/*
 * Coroutine body that dispatches one CompletionEvent. A GoToCompletion hands its completionId to
 * onCompletion, and the CancelEvent singleton triggers onCancel. Any other event does nothing.
 * Each invoke builds a fresh copy through create, which stores the event in value, then runs
 * invokeSuspend on that copy. The callbacks are therefore shared by every copy, while each event
 * gets its own instance.
 */
package app.completion;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CompletionCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null on an instance built by the constructor alone; only create fills it, and invokeSuspend
     * reads it back as the event.
     */
    public Object  value;

    public final Function1 onCompletion;

    public final Function0 onCancel;

    public CompletionCollector(
            Function1 onCompletion,
            Function0 onCancel,
            Continuation continuation
    ) {
        super(2, continuation);
        this.onCompletion = onCompletion;
        this.onCancel = onCancel;
    }

    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        CompletionCollector completionCollector = new CompletionCollector(onCompletion, onCancel, (Continuation) continuation);
        completionCollector.value = obj;
        return (Continuation) completionCollector;
    }

    public final Object invoke(Object obj, Object obj2) {
        // The result is Unit once the dispatch completes, since invokeSuspend never suspends.
        return ((CompletionCollector) (Object) create((CompletionEvent) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed resume result before any callback can run.
        kotlin.ResultKt.throwOnFailure(obj);
        CompletionEvent completionEvent = (CompletionEvent) this.value;
        // The subtype check runs before the equality test, so a GoToCompletion is never compared
        // with CancelEvent.INSTANCE.
        if (completionEvent instanceof GoToCompletion) {
            this.onCompletion.invoke(new Long(((GoToCompletion) completionEvent).completionId));
        } else if (Intrinsics.areEqual(completionEvent, CancelEvent.INSTANCE)) {
            this.onCancel.invoke();
        }
        return Unit.INSTANCE;
    }
}
