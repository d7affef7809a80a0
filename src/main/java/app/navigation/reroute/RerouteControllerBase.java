package app.navigation.reroute;

/**
 * State query and stop operation shared by reroute controllers.
 */
public interface RerouteControllerBase {
    app.state.RouteRequestState getState();

    /**
     * Stop looking for a new route
     */
    void stopReroute();
}
