/*
 * Turns the catalog request's outcome into the Result the explore screen reads. A success maps
 * each route DTO to a Route with mapNotNullTo, so a DTO that toRoute rejects is dropped and an
 * empty list gives a catalog with no routes. A failure passes its error through unchanged.
 */
package app.navigation.flow

import app.network.FailureResult
import app.network.RouteResult
import app.network.ValueWrapper
import app.route3.RouteDto
import app.routes.model.Catalog
import app.routes.model.Difficulty
import app.routes.model.Filters
import app.routes.model.Route
import app.routes.model.RouteReviewsStats
import app.routes.model.SportType

/**
 * The catalog answer as the explore screen reads it: the routes found for [filters], or the
 * failure's cause. A route without a sport or difficulty is left out.
 */
internal fun toCatalogResult(response: RouteResult<List<RouteDto>, *>, filters: Filters): Result<Catalog> =
    when (response) {
        is ValueWrapper -> Result.success(Catalog(filters, response.value.mapNotNullTo(ArrayList()) { it.toRoute() }))
        is FailureResult -> Result.failure(response.error)
    }

/**
 * Returns null, so mapNotNullTo drops the route, when either enum has no matching branch.
 */
private fun RouteDto.toRoute(): Route? {
    // The sport type maps one to one, except that HYBRID_BIKE becomes HYBRID_BIKE_AND_GRAVEL_BIKE.
    // A null or unlisted sport type returns null.
    val sport = when (sportType) {
        decathlon.reviews.SportType.HIKING -> SportType.HIKING
        decathlon.reviews.SportType.CYCLING -> SportType.CYCLING
        decathlon.reviews.SportType.HYBRID_BIKE -> SportType.HYBRID_BIKE_AND_GRAVEL_BIKE
        decathlon.reviews.SportType.MOUNTAIN_BIKE -> SportType.MOUNTAIN_BIKE
        decathlon.reviews.SportType.ROAD_BIKE -> SportType.ROAD_BIKE
        decathlon.reviews.SportType.GRAVEL -> SportType.GRAVEL
        decathlon.reviews.SportType.SNOWSHOEING -> SportType.SNOWSHOEING
        decathlon.reviews.SportType.SKI_TOURING -> SportType.SKI_TOURING
        decathlon.reviews.SportType.OTHER -> SportType.OTHER
        else -> return null
    }
    // A null or unlisted difficulty also returns null, even when the sport was mapped.
    val level = when (difficulty) {
        app.route3.Difficulty.EASY -> Difficulty.EASY
        app.route3.Difficulty.MEDIUM -> Difficulty.MEDIUM
        app.route3.Difficulty.HARD -> Difficulty.HARD
        app.route3.Difficulty.OTHER -> Difficulty.OTHER
        else -> return null
    }
    // Review stats only when the route has been rated.
    val stats = averageRating?.let { RouteReviewsStats(it, reviewsCount) }
    // Route's arguments are positional, so latitude must come before longitude. A route with no
    // average rating gets null stats, whatever its reviews count.
    return Route(routeId, title, stats, location.latitude, location.longitude, sport, level, duration, lengthInMeters, imageUrl)
}
