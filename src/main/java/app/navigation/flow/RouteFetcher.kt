package app.navigation.flow

import app.network3.NetworkMonitor
import app.route3.GetCatalogDto
import app.route3.Location3
import app.route3.RouteFilters
import app.routes.api.RouteApiModule
import app.routes.model.Filters
import app.surveys.mapEntries
import app.surveys.toActivityCategory
import app.surveys.toCoordinatesList
import app.surveys.toDifficultyList
import app.util.roundToSixDecimals
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Handles fetching routes from the API.
 *
 * Responsibilities:
 * - Builds route API requests from search parameters
 * - Executes API calls via RouteApi
 * - Maps the API response on the given dispatcher
 */
class RouteFetcher(
    private val routeApi: RouteApiModule,
    private val networkManagerHandler: NetworkMonitor,
    private val coroutineScope: CoroutineDispatcher
) {

    /**
     * Loads routes from the API given the provided filters.
     *
     * @param filters User-selected filters for route search
     * @return the mapped result of the route request
     */
    suspend fun loadRoute(filters: Filters): Result<Any?> {
        // The unselected list filters collapse to null through ifEmpty, so they are sent as absent
        // rather than as empty lists. A null sportType likewise leaves activityType null.
        val request = GetCatalogDto(
            RouteFilters(
                filters.latitude.roundToSixDecimals().let { lat ->
                    filters.longitude.roundToSixDecimals().let { lon ->
                        Location3(lat, lon)
                    }
                },
                filters.radius,
                toDifficultyList(filters.difficulties).ifEmpty { null },
                filters.sportType?.toActivityCategory(),
                toCoordinatesList(filters.durationRanges).ifEmpty { null },
                filters.lengthRanges.mapEntries().ifEmpty { null }
            )
        )
        // The request runs in the caller's coroutine context. Only the mapping below switches to
        // the injected dispatcher. An exception thrown by getCatalog propagates instead of
        // becoming a failed Result.
        val response = routeApi.routeApiProvider().searchCatalog(request)
        return withContext(coroutineScope) { toCatalogResult(response, filters) }
    }
}
