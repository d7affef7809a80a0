package app.flow3

import app.favorites.FavoritesLoading
import app.favorites.LoggedInFavorites
import app.favorites.ModerationStatus
import app.network3.ConnectivityState
import app.route.download2.DoneStatus
import app.route.download2.DownloadedSportType
import app.routes.model2.DifficultyLevel
import app.routes.model2.FavoriteRoute
import app.routes.model2.RouteReviewsStats
import app.routes.model2.RouteStatus
import app.routes.model2.SportType
import app.routes.toRouteModels
import favorites.FavoritesEvent
import favorites.FavoritesUiState
import favorites.ShowFavorites
import favorites.ShowGoToExplorer
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * [source] with each value passed through the mapping step picked by [kind] (the steps of
 * DispatchingCollector with the same numbers): 26 turns the finished downloads into favourite
 * routes, 28 tells whether the connectivity is ONLINE, and any other kind turns the favourites
 * state into what the favourites screen shows.
 */
class MappedFlow(private val source: Flow<*>, private val kind: Int) : Flow<Any?> {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        source.collect { value -> collector.emit(map(value)) }
    }

    private fun map(value: Any?): Any? = when (kind) {
        26 -> (value as List<*>).map { (it as DoneStatus).toFavoriteRoute() }
        28 -> value as ConnectivityState == ConnectivityState.ONLINE
        else -> {
            val favoritesState = value as FavoritesUiState
            // Loading maps to the retry event. Any state other than loading or logged-in throws.
            if (favoritesState == FavoritesLoading.INSTANCE) FavoritesEvent.retry else when (favoritesState) {
                is LoggedInFavorites -> {
                    val favorites = favoritesState.favorites as List<FavoriteRoute>
                    // Active moderation is checked before emptiness, so an empty list still shows
                    // favorites rather than the explorer prompt.
                    if (favoritesState.state == ModerationStatus.active) {
                        ShowFavorites(favorites.toRouteModels(), false, true)
                    } else if (favorites.isEmpty()) {
                        ShowGoToExplorer()
                    } else {
                        // inProgress is true only while moderation is pending.
                        ShowFavorites(favorites.toRouteModels(), favoritesState.state == ModerationStatus.pending, false)
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /** A downloaded route as a favourite route, DOWNLOADED, with the download's update time. */
    private fun DoneStatus.toFavoriteRoute(): FavoriteRoute {
        val sheet = downloadedLorreRen
        // Both mappings follow the declaration order of the source enums.
        val sportType = SportType.values()[(sheet.sportType as DownloadedSportType).ordinal]
        val difficultyLevel = DifficultyLevel.values()[sheet.difficultyLevel.ordinal]
        return FavoriteRoute(
            routeId,
            sheet.title,
            sheet.routeReviewsStats?.let { RouteReviewsStats(it.averageRating, it.count) },
            sportType,
            difficultyLevel,
            sheet.estimatedDuration,
            sheet.length,
            sheet.images.firstOrNull() as String?,
            RouteStatus.DOWNLOADED,
            updateTime,
        )
    }
}
