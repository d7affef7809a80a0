/*
 * One step that maps a RouteOptions value to a new one.
 */
package app.navigation.reroute;

import com.mapbox.api.directions.v5.models.RouteOptions;

public interface RouteOptionsProcessor {
    RouteOptions process(RouteOptions routeOptions);
}
