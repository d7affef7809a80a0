/*
 * An event that pairs a list of routes with the RouterOrigin2 they came from.
 */
package app.navigation.reroute;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import app.util4.AppUtils;
import routing.RouterOrigin2;

public final class RoutesWithOrigin extends RouteEvent {

    public final List routes;
    public final RouterOrigin2 routerOrigin;

    public RoutesWithOrigin(List list, RouterOrigin2 routerOrigin) {
        // The routes list must not be null, but routerOrigin is stored with no check.
        Intrinsics.checkNotNullParameter(list, "routes");
        this.routes = list;
        this.routerOrigin = routerOrigin;
    }
}
