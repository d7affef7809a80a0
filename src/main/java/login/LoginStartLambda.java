package login;

import app.logging.SdkUtils;
import app.profile.settings.LaunchScope;
import app.ui.SuspendCallback;
import com.torrodex.outdoor.login.ui.login.LoginViewModel;
import core.UnitValue;
import coroutine.SuspendBlock;
import functions.TwoArgFunction;
import launching.CoroutineLauncher;

/**
 * Starts the login task inside the view model's scope.
 */
public final class LoginStartLambda extends SuspendBlock implements TwoArgFunction {
    public final LoginViewModel $viewModel;

    public LoginStartLambda(LoginViewModel loginViewModel, SuspendCallback continuation) {
        super(2, continuation);
        this.$viewModel = loginViewModel;
    }

    @Override
    public final SuspendCallback create(Object obj, SuspendCallback continuation) {
        return new LoginStartLambda(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is discarded. The task runs in the view model's scope instead.
        LoginStartLambda loginStartLambda = (LoginStartLambda) create((LaunchScope) obj, (SuspendCallback) continuation);
        UnitValue unit = UnitValue.INSTANCE;
        loginStartLambda.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        LoginViewModel loginViewModel = this.$viewModel;
        // Calling getClass throws NullPointerException before launch when the view model is null.
        loginViewModel.getClass();
        // The task is launched but not awaited, so this block returns immediately and the task is
        // tied to the view model's scope.
        CoroutineLauncher.launch(SdkUtils.getViewModelScope(loginViewModel), null, 0, new LoginStartTask(loginViewModel, null), 3);
        return UnitValue.INSTANCE;
    }
}
