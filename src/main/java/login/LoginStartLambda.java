/*
 * Suspend lambda that starts the login flow. When invoked, it launches a LoginStartTask in the
 * view model's viewModelScope and returns at once. The launched work therefore belongs to the view
 * model, not to the scope that ran this lambda. The CoroutineScope argument is only type-checked
 * and never used.
 */
package login;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import com.torrodex.outdoor.login.ui.login.LoginViewModel;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoginStartLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LoginViewModel $viewModel;

    public LoginStartLambda(LoginViewModel loginViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = loginViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A fresh instance keeps only the view model, and the scope argument is dropped.
        return new LoginStartLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The cast makes a non-CoroutineScope argument throw before anything is launched.
        LoginStartLambda loginStartLambda = (LoginStartLambda) create((CoroutineScope) obj, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        loginStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LoginViewModel loginViewModel = this.$viewModel;
        // getClass serves as a null check before the scope is looked up.
        loginViewModel.getClass();
        // An empty context and DEFAULT start schedule the task at once in viewModelScope, and this
        // method does not wait for it to finish.
        kotlinx.coroutines.BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(loginViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new LoginStartTask(loginViewModel));
        return Unit.INSTANCE;
    }
}
