/*
 * Coroutine body that requests focus on a FocusRequester when its captured flag is true and does
 * nothing otherwise. SearchBar launches it through LaunchedEffect keyed on visible, passing its
 * remembered requester.
 */
package searchbar;

import androidx.compose.ui.focus.FocusRequester;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class FocusRequestEffect extends SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final boolean $shouldFocus;
    public final FocusRequester $focusRequester;

    public FocusRequestEffect(boolean shouldFocus, FocusRequester focusRequester, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$shouldFocus = shouldFocus;
        this.$focusRequester = focusRequester;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        // A false flag leaves focus where it is; nothing here clears focus when the bar becomes
        // hidden.
        if (this.$shouldFocus) {
            this.$focusRequester.requestFocus();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Both captured values are copied, so each relaunch carries the flag from the composition
        // that started it.
        return new FocusRequestEffect(this.$shouldFocus, this.$focusRequester, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((FocusRequestEffect) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
