/*
 * Login-facing repository over an Application; the state flow, the user-id wait and the auth
 * client all go through lazily built helpers. fetchUserState turns a launched coroutine into a
 * suspending call by handing a SafeContinuation to UserStateResult, which the launched task
 * receives.
 */
package app.data;

import android.app.Application;

import app.auth2.IdentityFetch;
import app.auth2.LoginViewModel2;
import app.auth2.UserStateSync;
import kotlin.LazyKt;
import account.LoginServiceImpl;
import app.profile.settings.CoroutineScopes;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.SafeContinuation;
import app.util.AppUtils;

import auth.LoginService;

import kotlin.Lazy;

import kotlin.coroutines.Continuation;

import app.connection.ConnectionStatus;

import kotlinx.coroutines.flow.Flow;

public final class AppRepository implements LoginService, LoginServiceImpl {

    /**
     * Built once, on the first getHandler call, from a LoginStateFlow over this repository.
     */
    public final Lazy handler = LazyKt.lazy(
            new LoginStateFlow(this)
    );

    /**
     * Cast to LoginViewModel2 when fetchUserState reads it.
     */
    public final Lazy store = LazyKt.lazy(
            SettingsProvider.Companion.getInstance());

    public final Application application;

    public final Lazy<LoginClient> loginClient = LazyKt.lazy(() -> new LoginClient(this));

    public AppRepository(Application application) {
        this.application = application;
    }

    public final Object fetchUserState(Continuation continuation) {
        // Wraps the intercepted caller so the launched task's result can be delivered from another
        // thread, and only once.
        SafeContinuation bridge = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
        LoginViewModel2 viewModel = (LoginViewModel2) store.getValue();

        UserStateResult callback = new UserStateResult(bridge);

        IdentityFetch fetch = new IdentityFetch(viewModel);
        AppUtils.launchCoroutine(CoroutineScopes.scope, null, 0, LoginStateFlowKt.userStateSyncTask(fetch, viewModel, callback), 3);

        // Returns the result at once, or suspends until the launched coroutine resumes the caller.
        return bridge.getOrThrow();
    }

    public final Flow<ConnectionStatus> getHandler() {
        return (Flow<ConnectionStatus>) handler.getValue();
    }

    @Override
    public final Object awaitUserId(Continuation continuation) {
        return LoginStateFlowKt.awaitUserId(this, continuation);
    }

    @Override
    public final LoginServiceImpl.AuthClient getAuthClient() {
        // One LoginClient per repository, created on first request.
        return loginClient.getValue();
    }

}
