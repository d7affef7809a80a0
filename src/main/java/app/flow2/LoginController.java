package app.flow2;

import analytics.AppUtils;
import app.dispatch2.MultiTaskHandler;
import app.listeners2.SuspendCallback;
import app.prefs3.SettingsRepository;
import app.ui.Continuation;
import app.ui.util.AppHelpers;
import i70.Unit;
import mf.LoginService;
import s80.MainScopeHolder;

/**
 * Starts InitRoutine when fetched; reset does nothing.
 */
public final class LoginController implements SuspendCallback {
    public final MainScopeHolder scope;
    public final MultiTaskHandler navigationSource;
    public final SettingsRepository routeRepository;
    public final LoginService loginService;

    public LoginController(MultiTaskHandler multipleRequestsProcessorSourceImpl, SettingsRepository routeRepositoryImpl, LoginService loginService, MainScopeHolder scopeHolder) {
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
        // Fire-and-forget: the routine runs in a scope built from the holder, and fetch returns
        // Unit at once without waiting or suspending.
        app.util.AppUtils.launchCoroutine(AppHelpers.createCoroutineScope(this.scope), null, 0, new InitRoutine(this, null), 3);
        return Unit.INSTANCE;
    }
}
