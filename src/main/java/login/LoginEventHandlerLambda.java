package login;

import app.ui.SuspendCallback;
import core.UnitValue;
import coroutine.SuspendBlock;
import functions.NoArgFunction;
import functions.TwoArgFunction;

/**
 * Sends each login event to one of three callbacks. Any other event is ignored and still returns
 * Unit.
 */
public final class LoginEventHandlerLambda extends SuspendBlock implements TwoArgFunction {
    public Object event;
    public final NoArgFunction $onPrimary;
    public final NoArgFunction $onSecondary;
    public final NoArgFunction $onTertiary;

    public LoginEventHandlerLambda(NoArgFunction onPrimary, NoArgFunction onSecondary, NoArgFunction onTertiary, SuspendCallback continuation) {
        // The arity is 2: the event plus the continuation.
        super(2, continuation);
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$onTertiary = onTertiary;
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        NoArgFunction onSecondary = this.$onSecondary;
        NoArgFunction onTertiary = this.$onTertiary;
        // A fresh instance is created per event, so the stored event never leaks between calls.
        LoginEventHandlerLambda loginEventHandlerLambda = new LoginEventHandlerLambda(this.$onPrimary, onSecondary, onTertiary, continuation);
        loginEventHandlerLambda.event = obj;
        return loginEventHandlerLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        LoginEventHandlerLambda loginEventHandlerLambda = (LoginEventHandlerLambda) create((LoginEvent) obj, (SuspendCallback) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        // The block never suspends, so its result is dropped and Unit is returned directly.
        loginEventHandlerLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LoginEvent loginEvent = (LoginEvent) this.event;
        // Because LoginAction lacks equals, this matches only the singleton instances, in the
        // order primary, secondary, tertiary.
        if (kotlin.jvm.internal.Intrinsics.areEqual(loginEvent, LoginAction.primaryAction)) {
            this.$onPrimary.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(loginEvent, LoginAction.secondaryAction)) {
            this.$onSecondary.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(loginEvent, LoginAction.tertiaryAction)) {
            this.$onTertiary.invoke();
        }
        return UnitValue.INSTANCE;
    }
}
