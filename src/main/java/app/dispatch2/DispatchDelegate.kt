package app.dispatch2

import app.connection.ConnectionStatus
import app.favorites.FavoritesFlowCollector
import app.flow.emit.RouteDownloadRepository
import app.navigation.session.NavigationSession
import app.navigation8.NavigationManager
import app.network.mapToResult
import app.routes.api2.MapboxRouteService
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import okhttp3.ResponseBody

/**
 * One small delegate class for several roles, picked by [kind]; [target] holds what the role works
 * on, and a method meant for another role fails its cast with ClassCastException.
 *
 * Kind 0: the route file of a route's navigation (GET .../route/{routeId}/navigation/mapbox).
 * [target] is the no-argument function that gives the MapboxRouteService, so the service is only
 * built on the first download.
 *
 * Kind 1: the favourites of the favourites screen. [target] is the favourites'
 * RouteDownloadRepository (its login state, network state, server and finished downloads).
 *
 * Kind 2: the trip events of the navigation screen. [target] is the NavigationManager, whose
 * navigation session reports them.
 */
class DispatchDelegate(@JvmField val kind: Int, @JvmField val target: Any?) {

    constructor(routeServiceFactory: Function0<*>) : this(0, routeServiceFactory)

    constructor(favoritesRepository: RouteDownloadRepository) : this(1, favoritesRepository)

    /**
     * Downloads the route file of [routeId]. A 2xx answer gives its streamed body, which the caller
     * must read and close; an error answer or a failed call gives a failure with the call's error.
     */
    @JvmName("invokeNavigation")
    suspend fun invokeNavigation(routeId: String): Result<ResponseBody> {
        val service = (target as Function0<*>).invoke() as MapboxRouteService
        return service.fetchNavigationMapbox(routeId).mapToResult { it.value }
    }

    /**
     * Kind 2: the navigation session's trip events (start, off route, completed, stopped).
     *
     * Kind 1: while the user is logged in, the favourites (the server's merged with the finished
     * persistent downloads, with the moderation status); logged out, the loading state. A new
     * login state drops the flow of the previous one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @Suppress("UNCHECKED_CAST")
    fun createFlow(): Flow<Any?> = when (kind) {
        2 -> ((target as NavigationManager).navigationApi as NavigationSession).events
        else -> (target as RouteDownloadRepository).loginService.loginStatus
            .map { it == ConnectionStatus.CONNECTED }
            .flatMapLatest(FavoritesFlowCollector(this, null) as suspend (Boolean) -> Flow<Any?>)
    }
}
