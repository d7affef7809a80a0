/*
 * Implements a suspend block of two arguments that marks primaryFlag on the owning GestureState
 * and then calls trigger on its signal with null. invoke builds a new copy through create, which
 * keeps only the owner, runs it at once with Unit and returns Unit.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagOnEffectE extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureState owner;

    public FlagOnEffectE(GestureState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagOnEffectE(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagOnEffectE flagOnEffectE = (FlagOnEffectE) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagOnEffectE.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The flag is set ahead of trigger, so anything reacting to the trigger already sees it.
        this.owner.primaryFlag = true;
        this.owner.signal.trigger(null);
        return Unit.INSTANCE;
    }
}
