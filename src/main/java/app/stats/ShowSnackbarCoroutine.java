/*
 * Runs one snackbar show as a resumable coroutine body for the given controller, message, action
 * label, duration and vibration. invoke makes a fresh copy through create and starts it.
 * invokeSuspend calls showSnackbar at the first step and returns the suspended marker if that call
 * suspends. When resumed, it only checks the result and finishes with Unit.
 */
package app.stats;

import androidx.compose.material.SnackbarDuration;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body launched by HapticSnackbarController.launchSnackbar$default: shows one snackbar
 * (vibrating first when vibrationMillis is set) and ends when the snackbar is dismissed.
 */
public final class ShowSnackbarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HapticSnackbarController controller;
    public final String message;
    public final String actionLabel;
    public final SnackbarDuration duration;
    public final Long vibrationMillis;
    /**
     * Resume point: 0 before the first run and 1 once showSnackbar has been called. Any other
     * value makes invokeSuspend throw.
     */
    public int label;

    public ShowSnackbarCoroutine(HapticSnackbarController controller, String message, String actionLabel,
            SnackbarDuration duration, Long vibrationMillis, Continuation $completion) {
        super(2, $completion);
        this.controller = controller;
        this.message = message;
        this.actionLabel = actionLabel;
        this.duration = duration;
        this.vibrationMillis = vibrationMillis;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> $completion) {
        // Each start gets a new instance with the same captured fields, so every launch has its
        // own label and continuation. The scope value is not kept.
        return (Continuation) new ShowSnackbarCoroutine(controller, message, actionLabel, duration, vibrationMillis, $completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ShowSnackbarCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        switch (label) {
            case 0:
                ResultKt.throwOnFailure($result);
                label = 1;
                // The label is set to 1 before the call, so a resume after suspension goes to case
                // 1 and does not show the snackbar a second time.
                if (controller.showSnackbar(message, actionLabel, duration, vibrationMillis, this)
                        == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return CoroutineSingletons.COROUTINE_SUSPENDED;
                }
                break;
            case 1:
                // The resumed result holds showSnackbar's outcome. A failure is rethrown here, and
                // a success is dropped for Unit.
                ResultKt.throwOnFailure($result);
                break;
            default:
                throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        return Unit.INSTANCE;
    }
}
