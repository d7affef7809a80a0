/*
 * Implements a two-argument suspend block that sets primaryFlag on the owning GestureState and
 * then calls trigger on its signal with null. invoke makes a new instance through create, which
 * ignores the first argument and keeps only the owner, runs its body at once with Unit and returns
 * Unit. No step in the body suspends.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OwnerFlagEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureState owner;

    public OwnerFlagEffect(GestureState gestureState, Continuation continuation) {
        super(2, continuation);
        this.owner = gestureState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OwnerFlagEffect(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OwnerFlagEffect ownerFlagEffect = (OwnerFlagEffect) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ownerFlagEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure result is rethrown here, so neither the flag nor the signal changes.
        ResultKt.throwOnFailure(obj);
        this.owner.primaryFlag = true;
        this.owner.signal.trigger(null);
        return Unit.INSTANCE;
    }
}
