/*
 * Suspend lambda that calls refresh on the creations field of a CreationsViewModel and then
 * completes with Unit. invoke uses create to build a fresh copy bound to the same model and the
 * given continuation, then runs that copy with Unit. Each call therefore starts from a clean
 * state.
 */
package app.navigation.screens;

import com.torrodex.outdoor.create.ui.home.CreationsViewModel;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCreationsAction extends SuspendLambda implements Function2 {

    public final CreationsViewModel model;

    public final Object invoke(Object p1, Object p2) {
        return ((RefreshCreationsAction)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    public final Continuation create(Object value, Continuation completion) {
        RefreshCreationsAction lambda = new RefreshCreationsAction(this.model, completion);
        return (Continuation)lambda;
    }

    public final Object invokeSuspend(Object it) {
        // Rethrows if the value passed in is a failed Result, before refresh runs.
        ResultKt.throwOnFailure(it);
        this.model.creations.refresh();
        return Unit.INSTANCE;
    }

    public RefreshCreationsAction(CreationsViewModel model, Continuation completion) {
        super(2, completion);
        this.model = model;
    }

}
