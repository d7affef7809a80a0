/*
 * Coroutine body that receives one auth state and runs the matching callback. create copies both
 * callbacks into a fresh instance and stores the incoming state on it. invoke runs that copy at
 * once, so each emitted state gets its own instance. invokeSuspend compares the state with the two
 * shared AuthState objects and never suspends.
 */
package app.auth4;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AuthStateCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set by create before invokeSuspend runs, so it is null on an instance built only with the
     * constructor.
     */
    public Object state;
    public final Function0 onLoggedIn;
    public final Function0 onLoggedOut;

    public AuthStateCollector(Function0 onLoggedIn, Function0 onLoggedOut, Continuation continuation) {
        super(2, continuation);
        this.onLoggedIn = onLoggedIn;
        this.onLoggedOut = onLoggedOut;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        AuthStateCollector collector = new AuthStateCollector(this.onLoggedIn, this.onLoggedOut, continuation);
        collector.state = obj;
        return collector;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The first argument must be an AuthStateBase or the cast throws. The result is always
        // Unit because the body never suspends.
        return ((AuthStateCollector) create((AuthStateBase) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p) {
        // Rethrows if the resume value carries a failure, before any callback runs.
        kotlin.ResultKt.throwOnFailure(p);
        AuthStateBase s = (AuthStateBase) state;
        // Any other state, including null, runs neither callback.
        if (kotlin.jvm.internal.Intrinsics.areEqual(s, AuthState.LoggedIn)) {
            onLoggedIn.invoke();
        } else if (kotlin.jvm.internal.Intrinsics.areEqual(s, AuthState.LoggedOut)) {
            onLoggedOut.invoke();
        }
        return Unit.INSTANCE;
    }
}
