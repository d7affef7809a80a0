/*
 * Holds a Function0 that supplies RouteApi instances when invoked; the constructor throws on a
 * null provider before the field is set.
 */
package app.routes.api;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class RouteApiModule {
    public final Function0<RouteApi> routeApiProvider;

    public RouteApiModule(Function0<RouteApi> routeApiProvider) {
        Intrinsics.checkNotNullParameter(routeApiProvider, "routeApiProvider");
        this.routeApiProvider = routeApiProvider;
    }
}
