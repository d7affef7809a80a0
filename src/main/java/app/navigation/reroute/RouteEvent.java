/*
 * Abstract base with no state, extended by the route event classes here.
 */
package app.navigation.reroute;

public abstract class RouteEvent {
    public RouteEvent() {
    }
}
