/*
 * Interface that inherits the Mapbox navigation download endpoint unchanged.
 */
package app.routes.api2;

public interface MapboxRouteService extends MapboxRouteApi {
}
