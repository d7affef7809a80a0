package app.auth2;

import android.content.Context;

import app.routes.service.RouteApiService;

/**
 * Which dependency a {@link ServiceLocator} of a given type resolves: 1 the application context,
 * 2 the identity API service, 3 the login view model; any other type the auth manager.
 */
public final class ServiceKey {
    public final int type;

    public ServiceKey(int type, Object unused) {
        this.type = type;
    }

    public Class<?> serviceClass() {
        switch (this.type) {
            case 1:
                return Context.class;
            case 2:
                return RouteApiService.class;
            case 3:
                return LoginViewModel2.class;
            default:
                return AuthManager.class;
        }
    }
}
