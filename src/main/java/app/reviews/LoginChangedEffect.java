/*
 * Coroutine block that receives each ReviewsAction and runs the given action only when that event
 * equals ReviewsEvent.LOGIN_CHANGED.
 */
package app.reviews;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

public final class LoginChangedEffect extends SuspendLambda implements Function2 {
    /**
     * Holds the event for one run; create fills it in on each new frame.
     */
    public Object event;
    public final Function0 action;

    public LoginChangedEffect(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.action = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoginChangedEffect loginChangedEffect = new LoginChangedEffect(this.action, continuation);
        // The incoming event is stored on the new frame because invokeSuspend reads it from this
        // field and not from its own argument.
        loginChangedEffect.event = obj;
        return loginChangedEffect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A value that is not a ReviewsAction throws ClassCastException here, before any frame is
        // built.
        LoginChangedEffect loginChangedEffect = (LoginChangedEffect) create((ReviewsAction) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loginChangedEffect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // areEqual compares with equals, so any other event, null included, falls through and
        // nothing runs.
        if (Intrinsics.areEqual((ReviewsAction) this.event, ReviewsEvent.LOGIN_CHANGED)) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
