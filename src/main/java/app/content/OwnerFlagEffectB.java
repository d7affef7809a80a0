/*
 * Implements a two-argument suspend block that sets primaryFlag on the owning GestureState and
 * then triggers its signal with null. invoke creates a fresh copy carrying only the owner, runs it
 * to completion with Unit and returns Unit.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class OwnerFlagEffectB extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureState owner;

    public OwnerFlagEffectB(GestureState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new OwnerFlagEffectB(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        OwnerFlagEffectB ownerFlagEffectB = (OwnerFlagEffectB) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        ownerFlagEffectB.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Writing the flag before trigger lets any reaction to the trigger read the updated flag.
        this.owner.primaryFlag = true;
        this.owner.signal.trigger(null);
        return Unit.INSTANCE;
    }
}
