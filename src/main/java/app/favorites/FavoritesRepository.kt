package app.favorites

import app.flow.emit.NetworkResultUnwrapper
import app.flow.emit.RouteDownloadRepository
import app.flow.emit.RouteEntityMapper
import app.network.RouteResult
import app.routes.model2.FavoriteRoute
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Where the favourites come from: the server's list of the user's favourite routes. */
class FavoritesRepository(@JvmField val remoteSource: FavoritesRemoteSource)

/**
 * The user's favourite routes on the server (GET .../user/me/routes/favorites), asked for when
 * collection starts and again after each favourite removed through [repository].
 */
class FavoritesRemoteSource(private val repository: RouteDownloadRepository) {

    val favorites: Flow<RouteResult<*, *>> =
        repository.resultFlow.map { repository.service.routeApiProvider().getFavorites() as RouteResult<*, *> }

    /** The answer's favourite routes, or the failure of the call. */
    @Suppress("UNCHECKED_CAST")
    fun toResult(response: RouteResult<*, *>): Result<List<FavoriteRoute>> =
        NetworkResultUnwrapper.unwrapNetworkError(response) {
            RouteEntityMapper.favoriteRoutes(it) as List<FavoriteRoute>
        }
}
