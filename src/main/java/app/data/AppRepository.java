package app.data;

import android.app.Application;

import app.auth2.IdentityFetch;
import app.auth2.LoginViewModel2;
import app.auth2.UserStateSync;
import app.hiking.ui.CallKitHelper;
import app.layout.ComposeLambda;
import app.profile.settings.CoroutineScopes;
import app.singleton.AppUtilsKt;
import app.ui.ResultHolder;
import app.util.AppUtils;

import auth.LoginService;

import core.Dispatcher;

import coroutines.ContinuationImpl;

import datastore.DispatchingTask;

import flows.FlowSource;

public final class AppRepository implements LoginService {

    public final Dispatcher handler = CallKitHelper.lazy(
            new DispatchingTask(24, this)
    );

    public final Dispatcher store = CallKitHelper.lazy(
            SettingsProvider.INSTANCE);

    public final Application application;

    public AppRepository(Application application) {
        this.application = application;
    }

    /**
     * Bridges the launched sync coroutine to the caller's continuation; the callback built from
     * the bridge is what completes it.
     */
    public final Object fetchUserState(ContinuationImpl continuation) {
        ResultHolder bridge = new ResultHolder(AppUtilsKt.getIntercepted(continuation));
        // Resolved lazily on first use; the cast fails if the store yields anything but a
        // LoginViewModel2.
        LoginViewModel2 viewModel = (LoginViewModel2) store.getValue();

        // The sync task is given this callback, which carries the bridge the caller waits on.
        ComposeLambda callback = new ComposeLambda(17, bridge);

        IdentityFetch fetch = new IdentityFetch(viewModel, null);
        AppUtils.launchCoroutine(CoroutineScopes.scope, null, 0, new UserStateSync(fetch, viewModel, null, callback, null), 3);

        // Returns the result at once, or suspends until the launched coroutine resumes the caller.
        return bridge.await();
    }

    public final FlowSource getHandler() {
        return (FlowSource) handler.getValue();
    }

}
