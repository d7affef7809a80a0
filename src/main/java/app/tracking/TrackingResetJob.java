/*
 * Coroutine body that starts a separate TrackingViewModelTask in the view model's scope and
 * returns without waiting for it. That task runs under the view model's lifetime instead of this
 * coroutine's, so cancelling this job does not stop it once it has been launched.
 */
package app.tracking;

import app.profile.settings.CoroutineScope;
import kotlin.coroutines.Continuation;
import util.AppUtils;

import com.torrodex.outdoor.create.ui.tracking.TrackingViewModel;

import kotlin.Unit;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class TrackingResetJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final TrackingViewModel viewModel;

    public TrackingResetJob(TrackingViewModel trackingViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = trackingViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TrackingResetJob(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast to check its type; the task is launched in the view
        // model scope instead.
        return ((TrackingResetJob) (Object) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        TrackingViewModel viewModel = this.viewModel;
        // Runs the task in the view model's own scope.
        AppUtils.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), null, 0, new TrackingViewModelTask(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
