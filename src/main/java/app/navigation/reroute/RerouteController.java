package app.navigation.reroute;

/**
 * Adds requestRoute to the getState and stopReroute methods of the base interface.
 */
public interface RerouteController extends RerouteControllerBase {
    /**
     * Request to start looking for a new route, this will interrupt current
     * active request via {@link #stopReroute()}
     *
     * @param callback Callback to invoke when results succeeded
     *
     * @throws Exception if error occurs in build and update {@code RouteOptions}
     */
    void requestRoute(yy.e_2 callback);
}
