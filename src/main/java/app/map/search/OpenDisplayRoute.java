/*
 * Map action carrying the id of a route to display; SharedUiState passes routeId to its
 * onRouteSelected callback. Equality and hash depend only on routeId, so two actions for the same
 * route are equal.
 */
package app.map.search;

import static kotlin.jvm.internal.Intrinsics.areEqual;
import static kotlin.jvm.internal.Intrinsics.checkNotNullParameter;


/**
 * id of the route that we will display information about
 */
public final class OpenDisplayRoute extends MapAction {

    public OpenDisplayRoute(String routeId) {
        // Null ids are rejected here, which lets hashCode call routeId.hashCode without a null
        // check.
        checkNotNullParameter(routeId, "routeId");

        this.routeId = routeId;
    }

    public final String routeId;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof OpenDisplayRoute)) {
            return false;
        }
        OpenDisplayRoute other = (OpenDisplayRoute) o;
        if (!areEqual(routeId, other.routeId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return routeId.hashCode();
    }

    @Override
    public final String toString() {
        // Produces text such as OpenDisplayRoute(routeId=abc).
        return new StringBuilder("OpenDisplayRoute(routeId=").append(routeId).append(")").toString();
    }
}
