/*
 * A final navigation state holding one route id. The constructor rejects a null id.
 */
package favorites;

import kotlin.jvm.internal.Intrinsics;

public final class RouteDetail implements FinalState {

    public final String routeId;

    public RouteDetail(String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        this.routeId = routeId;
    }
}
