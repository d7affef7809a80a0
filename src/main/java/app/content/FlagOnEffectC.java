/*
 * Implements a two-argument suspend block that sets secondaryFlag on the owning GestureState and
 * then calls trigger on its signal with null. Because the flag is written before trigger runs,
 * code reacting to the trigger can already read it. invoke ignores its first argument, runs a
 * fresh copy from create with Unit and returns Unit, and the body never suspends.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagOnEffectC extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureState owner;

    public FlagOnEffectC(GestureState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagOnEffectC(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagOnEffectC flagOnEffectC = (FlagOnEffectC) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagOnEffectC.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.owner.secondaryFlag = true;
        this.owner.signal.trigger(null);
        return Unit.INSTANCE;
    }
}
