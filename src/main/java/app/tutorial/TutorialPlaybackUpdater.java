/*
 * Coroutine lambda that restarts tutorial playback: it reads whether accessibility is enabled and
 * writes a new TutorialUiState into the view model's state flow, on the first page with timer and
 * progression at zero and paused set to that flag. invoke obtains a fresh copy through create,
 * bound to the same view model and monitor, and runs invokeSuspend on it once.
 */
package app.tutorial;

import app.accessibility.AccessibilityStateMonitor;


import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class TutorialPlaybackUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final TutorialViewModel viewModel;
    public final AccessibilityStateMonitor accessibilityMonitor;

    public TutorialPlaybackUpdater(TutorialViewModel tutorialViewModel, AccessibilityStateMonitor accessibilityStateMonitor, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = tutorialViewModel;
        this.accessibilityMonitor = accessibilityStateMonitor;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new TutorialPlaybackUpdater(this.viewModel, this.accessibilityMonitor, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        TutorialPlaybackUpdater tutorialPlaybackUpdater = (TutorialPlaybackUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        tutorialPlaybackUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Read once before the loop, so every retry writes the same paused value.
        boolean enabled = ((Boolean) this.accessibilityMonitor.enabledState.getValue()).booleanValue();
        // MutableStateFlow.compareAndSet compares by equals; rereading the value on each pass
        // builds the new state from whatever a concurrent writer last stored instead of
        // overwriting it.
        MutableStateFlow stateFlow = this.viewModel.state;
        Object value;
        // Back to the first page with timer and progression reset; retried until the compare-and-set succeeds
        while (!stateFlow.compareAndSet(value = stateFlow.getValue(), TutorialUiState.copy(((TutorialUiState) value).withPage(0), 0, 0, 0.0f, enabled, false, null, 497))) {
        }
        return Unit.INSTANCE;
    }
}
