package app.dispatch4

import app.catalog.CatalogEvent
import app.catalog.CatalogReceived
import app.catalog.RouteLoadState
import app.navigation.event.NavigationEvent
import app.navigation.flow.RouteFetcher
import app.navigation8.NavigationManager
import app.reviews.ReviewsFetcher
import app.route3.RouteReviewsDto
import app.routes.model.Filters
import app.routes.model.Search
import app.sync.SolriZoRepository
import creation3.SolriZo

/**
 * A use case handed to a view model by ViewModelProviderSwitch. The object it is built over,
 * kept in [target], picks its role: the creation store for the completion screens (cases 3 and
 * 4), the reviews fetcher for the route reviews screen (case 28). A member meant for another role
 * fails with ClassCastException.
 */
class MultiRoleHandler(@JvmField val target: Any?) {

    /**
     * Reviews of one route, as the reviews fetcher reads them.
     */
    suspend fun getReviews(routeId: String): Result<RouteReviewsDto> =
        (target as ReviewsFetcher).getReviews(routeId)

    companion object {
        /**
         * The creation being completed, or null when the store can't read it (no such row, or a
         * read error).
         */
        @JvmStatic
        suspend fun loadSolriZo(completionId: Long, handler: MultiRoleHandler): SolriZo? =
            (handler.target as SolriZoRepository).getCompletion(completionId).getOrNull()
    }

    // Role over the NavigationManager (navigation screen, case 20): its answer to a trip event.
    /**
     * An event that ends the off-route message (back on the route, completed, stopped) cancels
     * the manager's running announcement; going off the route is tracked and announced by the
     * navigation service's NavigationTracker, so nothing runs twice here.
     */
    fun dispatch(event: Any?) {
        when (event as NavigationEvent) {
            NavigationEvent.OFF_ROUTE -> Unit
            NavigationEvent.BACK_ON_ROUTE,
            NavigationEvent.SESSION_COMPLETED,
            NavigationEvent.STOP_NAVIGATION,
            NavigationEvent.STOP_NAVIGATION_WITH_TSS_CALL -> (target as NavigationManager).cancelJob()
        }
    }

    // Role over the RouteFetcher (explore screen, case 9): the catalog search of one Search.
    suspend fun resolveCatalogItem(search: Search): RouteLoadState {
        val repository = target as RouteFetcher
        val area = search.area
        val result = repository.loadRoute(
            Filters(area.latitude, area.longitude, area.radius, search.sportType, search.difficulties, search.durationRanges, search.lengthRanges)
        )
        // Any failure becomes CatalogEvent.EMPTY and its exception is dropped. getOrThrow only
        // runs on success.
        return result.exceptionOrNull()?.let { CatalogEvent.EMPTY } ?: CatalogReceived(result.getOrThrow())
    }
}
