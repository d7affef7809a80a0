/*
 * Coroutine body that starts logout work for a LogoutViewModel. When it runs, it launches a new
 * coroutine in the view model's scope that calls LogoutDispatcher.dispatch. It returns Unit
 * straight away without waiting for that work. Because the work runs in viewModelScope, it is
 * cancelled with the view model, not with the caller's scope.
 */
package app.auth4;

import com.torrodex.outdoor.login.ui.logout.LogoutViewModel;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LogoutCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LogoutViewModel viewModel;

    public LogoutCoroutine(LogoutViewModel viewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope argument is not kept; only the view model is carried into the new instance.
        return new LogoutCoroutine(this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LogoutCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LogoutViewModel logoutViewModel = this.viewModel;
        // A new LogoutDispatcher is built for each run, and the launched coroutine's own scope is
        // ignored.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> logoutTask = (scope, cont) -> new LogoutDispatcher(logoutViewModel).dispatch(cont);
        // EmptyCoroutineContext adds nothing to the view model scope's context, and DEFAULT start
        // schedules the task at once.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this.viewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, logoutTask);
        return Unit.INSTANCE;
    }
}
