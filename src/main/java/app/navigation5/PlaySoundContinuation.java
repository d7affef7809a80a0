/*
 * Works as a two-argument suspend lambda. When run, it reads the current SoundMode from the
 * captured sound settings and starts a SoundChangeCoroutine in the view model's scope. The value
 * passed to invoke is ignored, and invoke always returns Unit.
 */
package app.navigation5;

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel;
import app.logging.ViewModelScopes;
import app.logging.ViewUtils;
import app.navigation2.SoundMode;
import app.navigation2.SoundSettingsState;
import kotlin.coroutines.Continuation;
import concurrency.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

    public final class PlaySoundContinuation extends SuspendLambda implements Function2 {
        public final NavigationScreenViewModel viewModel;
        public final SoundSettingsState soundState;

        public PlaySoundContinuation(NavigationScreenViewModel navigationScreenViewModel, SoundSettingsState soundSettingsState, Continuation continuation) {
            super(2, continuation);
            viewModel = navigationScreenViewModel;
            soundState = soundSettingsState;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            PlaySoundContinuation soundFlowContinuation = new PlaySoundContinuation(
                    viewModel,
                    soundState,
                    continuation);
            return soundFlowContinuation;
        }

        @Override
        public final Object invoke(Object value, Object continuation) {
            PlaySoundContinuation soundFlowContinuation = (PlaySoundContinuation) create(
                    value,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            soundFlowContinuation.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ViewUtils.unwrapOrThrow(obj);
            // The value is cast to SoundMode. Any other stored type would throw ClassCastException
            // here, before anything is launched.
            SoundMode soundMode = (SoundMode) soundState.mode.getValue();
            // The sound change is started rather than awaited. It runs in the view model's scope
            // and may finish after this method returns.
            CoroutineLauncher.launch(
                    ViewModelScopes.getViewModelScope(viewModel),
                    null,
                    0,
                    new SoundChangeCoroutine(viewModel, soundMode, null),
                    3);
            return Unit.INSTANCE;
        }
    }
