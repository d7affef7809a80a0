/*
 * Coroutine block that, each time it is run, calls onRetry2 once on the screen callbacks of the
 * settings view model.
 */
package app.profile.settings2;

import com.torrodex.outdoor.profile.ui.settings.SettingsViewModel;

import kotlinx.coroutines.CoroutineScope;

public final class ReloadSettingsEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final SettingsViewModel viewModel;

    public ReloadSettingsEffect(SettingsViewModel settingsViewModel, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.viewModel = settingsViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        // Builds a new frame bound to the same view model, and the scope it is given is not used.
        return new ReloadSettingsEffect(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ReloadSettingsEffect reloadSettingsEffect = (ReloadSettingsEffect) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        reloadSettingsEffect.invokeSuspend(unit);
        // The result of invokeSuspend is dropped and Unit is returned in its place, which holds
        // only because the body finishes in one pass.
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failure passed in as the resume value is rethrown here, so onRetry2 is skipped when
        // the block is resumed with an error.
        kotlin.ResultKt.throwOnFailure(obj);
        // Nothing here suspends, so invoke returns only after the tagging returns. The settings
        // screen's view goes to the profile plans ("Settings Screen Viewed").
        this.viewModel.screenCallbacks.onRetry2();
        // Unit is the completed result, and no suspension marker is ever returned from this body.
        return kotlin.Unit.INSTANCE;
    }
}
