/*
 * Marks a completed route request and carries the RouterOrigin2 that produced it; equality,
 * hashing and text depend only on that origin.
 */
package app.navigation.reroute;
import kotlin.jvm.internal.Intrinsics;

import routing.RouterOrigin2;

import app.state.RouteRequestState;
import app.util4.AppUtils;

public final class RouteFetched extends RouteRequestState {

    public final RouterOrigin2 routerOrigin;

    public RouteFetched(RouterOrigin2 routerOrigin) {
        // A null origin is rejected here, so hashCode can call it with no null check.
        Intrinsics.checkNotNullParameter(routerOrigin, "routerOrigin");
        this.routerOrigin = routerOrigin;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        // Any other type, or an unequal origin, makes the objects unequal.
        if (!(obj instanceof RouteFetched) || !Intrinsics.areEqual(this.routerOrigin, ((RouteFetched) obj).routerOrigin)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.routerOrigin.hashCode();
    }

    @Override
    public final String toString() {
        return "RouteFetched(routerOrigin=" + this.routerOrigin + ")";
    }
}
