/*
 * Two-valued distance marker passed to RouteListener.onRouteSelected together with a RouteScreen.
 */
package routing;

public enum Proximity {
    FAR,
    NEAR
}
