/*
 * Coroutine body that copies one visibility reading from a ViewState into a boolean MutableState.
 * Each run reads the view state's info once and writes true only for Visibility.Visible, and false
 * for any other value. create and invoke build and run a fresh copy that shares the same two
 * objects.
 */
package app.compose.visibility;

import kotlin.ResultKt;
import app.ui.compose4.ViewState;
import app.ui.compose4.Visibility;
import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VisibilityStateSync extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ViewState viewState;
    public final MutableState visibleState;

    public VisibilityStateSync(ViewState state, MutableState holder, Continuation completion) {
        super(2, completion);
        this.viewState = state;
        this.visibleState = holder;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new VisibilityStateSync(viewState, visibleState, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((VisibilityStateSync) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Writes on every run, even when the value is unchanged, and readers of the state see the
        // new boolean.
        visibleState.setValue(Boolean.valueOf(viewState.getInfo().getVisibility() == Visibility.Visible));
        return Unit.INSTANCE;
    }
}
