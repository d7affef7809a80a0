/*
 * Runs a callback when the received SportPredicate is the shared CompletionSportPredicate
 * instance. create copies the callback into a new instance and stores the incoming value there,
 * invoke runs that copy once with Unit, and invokeSuspend compares the stored value.
 */
package app.completion.sheet;

import kotlin.jvm.internal.Intrinsics;


import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SportCompletionAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onMatch;
    public Object value;

    public SportCompletionAction(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.onMatch = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        SportCompletionAction sportCompletionAction = new SportCompletionAction(this.onMatch, continuation);
        // The value is set on the new instance because invokeSuspend reads it from there, not from
        // the receiver of create.
        sportCompletionAction.value = obj;
        return sportCompletionAction;
    }

    public final Object invoke(Object obj, Object obj2) {
        // An argument that isn't a SportPredicate fails here with ClassCastException before the
        // body runs.
        SportCompletionAction sportCompletionAction = (SportCompletionAction) (Object) create((SportPredicate) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        sportCompletionAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // CompletionSportPredicate does not override equals, so only the singleton itself matches;
        // any other predicate or null is ignored.
        if (Intrinsics.areEqual((SportPredicate) this.value, CompletionSportPredicate.instance)) {
            this.onMatch.invoke();
        }
        return Unit.INSTANCE;
    }
}
