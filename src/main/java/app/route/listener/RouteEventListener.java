/*
 * Callbacks keyed by route id for a route's destinations changing, its deletion and its opening.
 */
package app.route.listener;

import java.util.List;

public interface RouteEventListener {
	void onRouteChanged(String routeId, List newDestinations);

	void onRouteDeleted(String routeId);

	void onRouteOpened(String routeId);
}
