package app.map.search;

import static analytics.AppUtils.equalsNullable;
import static analytics.AppUtils.requireNonNullParameter;

import util.DataClassHelpers;

/**
 * id of the route that we will display information about
 */
public final class OpenDisplayRoute extends MapAction {

    /**
     * routeId may not be null, which is what lets hashCode call routeId.hashCode() without a null
     * check.
     */
    public OpenDisplayRoute(String routeId) {
        requireNonNullParameter(routeId, "routeId");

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
        if (!equalsNullable(routeId, other.routeId)) {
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
        return DataClassHelpers.appendToString(new StringBuilder("OpenDisplayRoute(routeId="), routeId, ")");
    }
}
