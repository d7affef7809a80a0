/*
 * Start option that records which screen a route was started from. Two options are equal when they
 * hold the same RouteScreen reference, and the hash is that screen's hash.
 */
package app.lorreren;
import kotlin.jvm.internal.Intrinsics;

import app.navigation9.RouteScreen;

public final class StartRouteFrom implements StartRouteOption {
    public final RouteScreen from;

    public StartRouteFrom(RouteScreen from) {
        Intrinsics.checkNotNullParameter(from, "from");
        this.from = from;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof StartRouteFrom)) {
            return false;
        }
        return this.from == ((StartRouteFrom) other).from;
    }

    @Override
    public final int hashCode() {
        return this.from.hashCode();
    }

    @Override
    public final String toString() {
        // Prints as StartRoute(from=...) rather than the class name.
        return "StartRoute(from=" + this.from + ")";
    }
}
