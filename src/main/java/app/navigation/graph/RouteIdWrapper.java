/*
 * Immutable holder carrying one route identifier string.
 */
package app.navigation.graph;

public final class RouteIdWrapper {
	public final String routeId;

	public RouteIdWrapper(String str) {
		this.routeId = str;
	}
}
