/*
 * Action carrying what is needed to start a route: its id, its geometry, the screen it was started
 * from, and an optional starting city and address. It behaves as a value type: equals, hashCode
 * and toString all cover the same five fields.
 */
package app.lorreren;
import kotlin.jvm.internal.Intrinsics;

import app.navigation9.RouteScreen;

public final class StartRouteAction implements LorreRenAction {
    public final String routeId;
    public final String routeGeometry;
    public final RouteScreen from;
    public final String startingLocationCity;
    public final String startingLocationAddress;

    public StartRouteAction(String routeId, String routeGeometry, RouteScreen from, String startingLocationCity, String startingLocationAddress) {
        // routeId, routeGeometry and from must be non-null; a null one throws before any field is
        // set.
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        Intrinsics.checkNotNullParameter(routeGeometry, "routeGeometry");
        Intrinsics.checkNotNullParameter(from, "from");
        this.routeId = routeId;
        this.routeGeometry = routeGeometry;
        this.from = from;
        this.startingLocationCity = startingLocationCity;
        this.startingLocationAddress = startingLocationAddress;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartRouteAction)) {
            return false;
        }
        StartRouteAction otherStartRouteAction = (StartRouteAction) other;
        if (!Intrinsics.areEqual(this.routeId, otherStartRouteAction.routeId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.routeGeometry, otherStartRouteAction.routeGeometry)) {
            return false;
        }
        // from is compared by reference with !=, not with equals.
        if (this.from != otherStartRouteAction.from) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startingLocationCity, otherStartRouteAction.startingLocationCity)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.startingLocationAddress, otherStartRouteAction.startingLocationAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // routeId seeds the hash and HashCombiner.combineHash folds in geometry; from, city and
        // address are then each added in turn, with the total multiplied by 31 between additions,
        // and a null city or address adds 0.
        int hash = this.routeId.hashCode();
        int withGeometry = hashing.HashCombiner.combineHash(this.routeGeometry, hash * 31, 31);
        int withFrom = (this.from.hashCode() + withGeometry) * 31;
        String city = this.startingLocationCity;
        int withCity = (withFrom + (city == null ? 0 : city.hashCode())) * 31;
        String address = this.startingLocationAddress;
        return withCity + (address != null ? address.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Prints with a StartRoute( prefix rather than the class name, e.g. StartRoute(routeId=42,
        // ..., startingLocationCity=null, startingLocationAddress=null).
        StringBuilder builder = new StringBuilder("StartRoute(routeId=");
        builder.append(this.routeId);
        builder.append(", routeGeometry=");
        builder.append(this.routeGeometry);
        builder.append(", from=");
        builder.append(this.from);
        builder.append(", startingLocationCity=");
        builder.append(this.startingLocationCity);
        builder.append(", startingLocationAddress=");
        return (builder).append(this.startingLocationAddress).append(")").toString();
    }
}
