/*
 * Implements a two-argument suspend block that sets primaryFlag on the owning GestureState and
 * then triggers its signal with null. invoke drops its first argument, runs a fresh copy made by
 * create to the end and returns Unit, because the body never suspends.
 */
package app.content;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class FlagOnEffectD extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GestureState owner;

    public FlagOnEffectD(GestureState owner, Continuation continuation) {
        super(2, continuation);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FlagOnEffectD(owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        FlagOnEffectD flagOnEffectD = (FlagOnEffectD) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        flagOnEffectD.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume rethrows here, before primaryFlag or the signal is touched.
        ResultKt.throwOnFailure(obj);
        this.owner.primaryFlag = true;
        this.owner.signal.trigger(null);
        return Unit.INSTANCE;
    }
}
