/*
 * Callback for route choices: onRouteSelected receives a Proximity and a RouteScreen, and onClose
 * takes nothing.
 */
package routing;

public interface RouteListener {
    void onRouteSelected(Proximity proximity, RouteScreen screen);
    void onClose();
}
