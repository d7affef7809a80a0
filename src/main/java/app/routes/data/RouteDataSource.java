/*
 * Implements RouteDataContract and holds only the RouteApiService it is given.
 */
package app.routes.data;

public final class RouteDataSource implements RouteDataContract {
    public final app.routes.service.RouteApiService routeApi;

    public RouteDataSource(app.routes.service.RouteApiService routeApi) {
        this.routeApi = routeApi;
    }
}
