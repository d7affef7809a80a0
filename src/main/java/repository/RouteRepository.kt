package repository

import route2.LorreRen

/**
 * The route sheet source as the route screens see it (onboarding.data.RouteSyncRepository): the
 * server's sheet endpoint read whole, or as a summary or track check, and the sheet with its
 * offline fallback.
 */
interface RouteRepository {

    suspend fun fetchRouteSummary(routeId: String): Result<Any?>

    suspend fun fetchRouteDetails(routeId: String): Result<Any?>

    suspend fun loadRoute(routeId: String): Result<LorreRen>

    suspend fun fetchRouteTrack(routeId: String): Result<Any?>
}
