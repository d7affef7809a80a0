/*
 * Suspend lambda that maps one LoginEvent to one of three callbacks. invoke goes through create,
 * which copies the three callbacks into a fresh instance and stores the event there. It then runs
 * invokeSuspend at once and returns Unit. Events other than the three LoginAction singletons match
 * no branch, so no callback runs.
 */
package login;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LoginEventHandlerLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create; invokeSuspend reads it as the event to dispatch.
     */
    public Object event;
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final Function0 $onTertiary;

    public LoginEventHandlerLambda(Function0 onPrimary, Function0 onSecondary, Function0 onTertiary, Continuation continuation) {
        super(2, continuation);
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
        this.$onTertiary = onTertiary;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        Function0 onSecondary = this.$onSecondary;
        Function0 onTertiary = this.$onTertiary;
        LoginEventHandlerLambda loginEventHandlerLambda = new LoginEventHandlerLambda(this.$onPrimary, onSecondary, onTertiary, continuation);
        loginEventHandlerLambda.event = obj;
        return loginEventHandlerLambda;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast rejects any non-LoginEvent argument, and invokeSuspend's return value is
        // discarded in favor of Unit.
        LoginEventHandlerLambda loginEventHandlerLambda = (LoginEventHandlerLambda) create((LoginEvent) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loginEventHandlerLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result; in practice the value is always the Unit passed by invoke.
        kotlin.ResultKt.throwOnFailure(obj);
        LoginEvent loginEvent = (LoginEvent) this.event;
        // areEqual falls back to equals, which for LoginAction is identity, so only the exact
        // singletons match, and at most one callback fires.
        if (kotlin.jvm.internal.Intrinsics.areEqual(loginEvent, LoginAction.primaryAction)) {
            this.$onPrimary.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(loginEvent, LoginAction.secondaryAction)) {
            this.$onSecondary.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(loginEvent, LoginAction.tertiaryAction)) {
            this.$onTertiary.invoke();
        }
        return Unit.INSTANCE;
    }
}
