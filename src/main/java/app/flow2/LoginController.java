/*
 * Implements SuspendCallback by launching an init coroutine: fetch starts
 * InitRoutineKt.initRoutine in a scope built from the held MainScopeHolder and returns Unit at
 * once, without waiting for it. reset does nothing. The routine receives this controller, whose
 * fields and serviceFactory expose the settings repository, login service and user-data API.
 */
package app.flow2;

import analytics.AppUtils;
import app.dispatch4.MultiRoleHandler;
import app.listeners2.SuspendCallback;
import app.prefs3.SettingsRepository;
import kotlin.coroutines.Continuation;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import userdata.api.UserDataApi;
import auth.LoginService;
import app.coroutines.MainScopeHolder;

public final class LoginController implements SuspendCallback {
    public final MainScopeHolder scope;
    public final MultiRoleHandler navigationSource;
    public final SettingsRepository routeRepository;
    public final LoginService loginService;

    public LoginController(MultiRoleHandler multipleRequestsProcessorSourceImpl, SettingsRepository routeRepositoryImpl, LoginService loginService, MainScopeHolder scopeHolder) {
        // Only loginService is null-checked; the other dependencies are stored as given.
        AppUtils.requireNonNullParameter(loginService, "loginService");
        this.navigationSource = multipleRequestsProcessorSourceImpl;
        this.routeRepository = routeRepositoryImpl;
        this.loginService = loginService;
        this.scope = scopeHolder;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final Object fetch(Continuation continuation) {
        // Fire-and-forget: fetch returns Unit before initRoutine finishes, so callers cannot await
        // the routine through this continuation.
        app.util.AppUtils.launchCoroutine(AppHelpers.createCoroutineScope(this.scope), null, 0, (scope, completion) -> InitRoutineKt.initRoutine(scope, this, completion), 3);
        return Unit.INSTANCE;
    }

    /**
     * The user-data API: navigationSource holds the lazy supplier (a Function0) that builds it.
     */
    public final UserDataApi serviceFactory() {
        return (UserDataApi) ((Function0<?>) this.navigationSource.target).invoke();
    }
}
