/*
 * A final navigation state holding one route id. The constructor throws on a null id.
 */
package favorites;

import kotlin.jvm.internal.Intrinsics;

public final class RouteSummary implements FinalState {

    public final String routeId;

    public RouteSummary(String routeId) {
        Intrinsics.checkNotNullParameter(routeId, "routeId");
        this.routeId = routeId;
    }
}
