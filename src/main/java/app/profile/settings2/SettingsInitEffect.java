/*
 * Coroutine block that, each time it runs, launches emitLogoutEvent for the settings view model
 * inside that view model's own scope and then returns at once.
 */
package app.profile.settings2;

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class SettingsInitEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public SettingsInitEffect(SettingsViewModel settingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new SettingsInitEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SettingsInitEffect settingsInitEffect = (SettingsInitEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        settingsInitEffect.invokeSuspend(unit);
        // invokeSuspend cannot suspend here, because launch returns as soon as the child is
        // scheduled, so dropping its result is safe.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // The view model is copied to a local so that the launched lambda captures the view model
        // itself and not this block.
        SettingsViewModel settingsViewModel = this.viewModel;
        // Launching in viewModelScope, not in the caller's scope, ties the child job to the view
        // model's lifetime, and the block does not wait for emitLogoutEvent to finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(settingsViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, continuation) -> EmitLogoutEventKt.emitLogoutEvent(settingsViewModel, continuation));
        return kotlin.Unit.INSTANCE;
    }
}
