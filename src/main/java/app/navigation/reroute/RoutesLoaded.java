/*
 * An event that carries a list of routes, stored without a null check.
 */
package app.navigation.reroute;

import java.util.List;

public final class RoutesLoaded extends RouteEvent {

    public final List routes;

    public RoutesLoaded(List list) {
        this.routes = list;
    }
}
