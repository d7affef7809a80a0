package searchbar;

import g1.l_2;

import kotlin.Unit;

import app.profile.settings.d0_2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * SearchBar runs this with its visible flag. When shouldFocus is false the body does nothing, so
 * the only thing it ever does is call a() on the requester.
 */
public final class FocusRequestEffect extends SuspendLambda implements kotlin.jvm.functions.Function2 {
    public final boolean $shouldFocus;
    public final l_2 $focusRequester;

    public FocusRequestEffect(boolean shouldFocus, l_2 focusRequester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$shouldFocus = shouldFocus;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        if (this.$shouldFocus) {
            this.$focusRequester.a();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Copies both captured values, so each restart uses the same flag and requester.
        return new FocusRequestEffect(this.$shouldFocus, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusRequestEffect) create((d0_2) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
