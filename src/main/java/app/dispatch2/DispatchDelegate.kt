package app.dispatch2

import app.network.mapToResult
import app.routes.api2.MapboxRouteService
import okhttp3.ResponseBody

/**
 * One small delegate class for several roles, picked by [kind]; [target] holds what the role works
 * on, and a method meant for another role fails its cast with ClassCastException.
 *
 * Kind 0: the route file of a route's navigation (GET .../route/{routeId}/navigation/mapbox).
 * [target] is the no-argument function that gives the MapboxRouteService, so the service is only
 * built on the first download.
 */
class DispatchDelegate(@JvmField val kind: Int, @JvmField val target: Any?) {

    constructor(routeServiceFactory: Function0<*>) : this(0, routeServiceFactory)

    /**
     * Downloads the route file of [routeId]. A 2xx answer gives its streamed body, which the caller
     * must read and close; an error answer or a failed call gives a failure with the call's error.
     */
    @JvmName("invokeNavigation")
    suspend fun invokeNavigation(routeId: String): Result<ResponseBody> {
        val service = (target as Function0<*>).invoke() as MapboxRouteService
        return service.fetchNavigationMapbox(routeId).mapToResult { it.value }
    }
}
