/*
 * Coroutine body that launches a RequestSourceLoader in the notification-request view model's
 * scope and returns immediately. create gives each run a fresh instance, invoke runs it with Unit
 * and returns Unit, and invokeSuspend does not wait, so the loader keeps running in the view
 * model's scope after this body completes.
 */
package app.profile.notification;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import com.torrodex.outdoor.profile.ui.notification.NotificationRequestViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NotificationRequestAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NotificationRequestViewModel viewModel;

    public NotificationRequestAction(NotificationRequestViewModel notificationRequestViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = notificationRequestViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotificationRequestAction(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NotificationRequestAction notificationRequestAction = (NotificationRequestAction) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        notificationRequestAction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Throws if resumed with a failure, so nothing is launched after an error.
        kotlin.ResultKt.throwOnFailure(obj);
        NotificationRequestViewModel notificationRequestViewModel = this.viewModel;
        // getClass() throws on a null view model before any launch.
        notificationRequestViewModel.getClass();
        // The empty context and DEFAULT start make the child take the scope's context and be
        // scheduled at once.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(notificationRequestViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new RequestSourceLoader(notificationRequestViewModel));
        return Unit.INSTANCE;
    }
}
