/*
 * Three fixed request states with no fields; since equals is not overridden, only identity tells
 * them apart.
 */
package app.navigation.reroute;

import app.state.RouteRequestState;

public final class RouteStatus extends RouteRequestState {

    public static final RouteStatus IDLE = new RouteStatus();
    public static final RouteStatus LOADING = new RouteStatus();
    public static final RouteStatus FAILED = new RouteStatus();

}
