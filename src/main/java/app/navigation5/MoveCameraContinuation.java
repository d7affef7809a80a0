/*
 * Works as a two-argument suspend lambda. When run, it reads the current value from the captured
 * CameraState and starts a CameraChangeCoroutine in the view model's scope. The argument passed to
 * invoke is not used. The value comes from cameraState at the moment the lambda runs, and invoke
 * always returns Unit.
 */
package app.navigation5;

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel;
import app.logging.ViewModelScopes;
import app.logging.ViewUtils;
import app.navigation2.CameraState;
import app.navigation2.CompassMode;
import kotlin.coroutines.Continuation;
import concurrency.CoroutineLauncher;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

    public final class MoveCameraContinuation extends SuspendLambda implements Function2 {
        public final NavigationScreenViewModel viewModel;
        public final CameraState cameraState;

        public MoveCameraContinuation(NavigationScreenViewModel navigationScreenViewModel, CameraState cameraState, Continuation continuation) {
            super(2, continuation);
            viewModel = navigationScreenViewModel;
            this.cameraState = cameraState;
        }

        @Override
        public final Continuation create(Object obj, Continuation continuation) {
            MoveCameraContinuation moveCameraContinuation = new MoveCameraContinuation(
                    viewModel,
                    cameraState,
                    continuation);
            return moveCameraContinuation;
        }

        @Override
        public final Object invoke(Object compassMode, Object continuation) {
            MoveCameraContinuation moveCameraContinuation = (MoveCameraContinuation) create(
                    compassMode,
                    (Continuation) continuation);
            Unit unit = Unit.INSTANCE;
            // invokeSuspend's result is discarded, since it only starts a job and always returns
            // Unit.
            moveCameraContinuation.invokeSuspend(unit);
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ViewUtils.unwrapOrThrow(obj);
            CompassMode compassMode = cameraState.getCameraValue();
            // The camera change is started rather than awaited. It runs on its own in the view
            // model's scope, so it may finish after this lambda has returned, and its lifetime is
            // tied to that scope.
            CoroutineLauncher.launch(
                    ViewModelScopes.getViewModelScope(viewModel),
                    null,
                    0,
                    new CameraChangeCoroutine(viewModel, compassMode, null),
                    3);
            return Unit.INSTANCE;
        }
    }
