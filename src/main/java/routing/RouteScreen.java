/*
 * Two route screen values passed together with a Proximity to RouteListener.onRouteSelected.
 */
package routing;

public enum RouteScreen {
    ROUTE_PREVIEW,
    ROUTE_SCREEN
}
