package app.auth2;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import app.json.WrappedAuthException;
import app.parcel.Anonymous;
import app.parcel.Authorized;
import app.profile.settings.CoroutineScopes;
import app.util.AppUtils;

/**
 * The sign-in result handler a login start installs as the auth manager's onLoginComplete (the
 * kind 1 of the merged app/flow3/ComposeScreenLambda, which stays out of the build). Credentials
 * are stored on the application scope and then reported; an error is reported, and a retryable
 * one first ends the session and posts the Anonymous state carrying it.
 */
public final class LoginResultLambda implements kotlin.jvm.functions.Function2<Authorized, WrappedAuthException, kotlin.Unit> {
    public final LoginViewModel2 viewModel;
    public final LifecycleCoroutineScopeImpl scope;
    public final kotlin.jvm.functions.Function2 callback;

    public LoginResultLambda(LoginViewModel2 viewModel, LifecycleCoroutineScopeImpl scope, kotlin.jvm.functions.Function2 callback) {
        this.viewModel = viewModel;
        this.scope = scope;
        this.callback = callback;
    }

    @Override
    public kotlin.Unit invoke(Authorized input, WrappedAuthException error) {
        if (input != null) {
            AppUtils.launchCoroutine(CoroutineScopes.scope, null, 0, new StoreCredentialsSuspend(this.viewModel, input, this.scope, this.callback, null), 3);
        }
        if (error != null) {
            if (error.retryable) {
                this.viewModel.getClient().clearSession();
                this.viewModel.getClient().setBusy(true);
                this.viewModel.mutableState.postValue(new Anonymous(error));
            }
            if (this.scope != null) {
                this.scope.launchWhenCreated(new ErrorNotifySuspend(this.callback, error, null));
            } else if (this.callback != null) {
                this.callback.invoke(null, error);
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
