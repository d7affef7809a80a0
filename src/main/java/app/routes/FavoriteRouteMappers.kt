/*
 * Converts the domain favourite routes into the favourites screen's rows, one per route and in
 * list order. Review stats are carried over only when present, and the sport type and difficulty
 * enums are translated between the two model packages.
 */
package app.routes

import app.favorite.FavoriteUiModel
import app.routes.model2.DifficultyLevel
import app.routes.model2.FavoriteRoute
import app.routes.model2.SportType
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList
import route.Difficulty
import route.RouteReviewsStatsUiModel

/** The favourites screen's rows for these favourite routes, in the same order. */
fun List<FavoriteRoute>.toRouteModels(): ImmutableList<FavoriteUiModel> = map { route ->
    FavoriteUiModel(
        route.id,
        route.title,
        route.routeReviewsStats?.let { RouteReviewsStatsUiModel(it.averageRating, it.count) },
        when (route.sportType) {
            // Each domain sport type maps to the route2 constant of the same name; a constant
            // added to either enum needs a branch here, or the exhaustive when stops compiling.
            SportType.HIKING -> route2.SportType.HIKING
            SportType.CYCLING -> route2.SportType.CYCLING
            SportType.HYBRID_BIKE -> route2.SportType.HYBRID_BIKE
            SportType.MOUNTAIN_BIKE -> route2.SportType.MOUNTAIN_BIKE
            SportType.ROAD_BIKE -> route2.SportType.ROAD_BIKE
            SportType.GRAVEL -> route2.SportType.GRAVEL
            SportType.SNOWSHOEING -> route2.SportType.SNOWSHOEING
            SportType.SKI_TOURING -> route2.SportType.SKI_TOURING
            // A route without a sport type shows as OTHER.
            SportType.OTHER, null -> route2.SportType.OTHER
        },
        when (route.difficultyLevel) {
            DifficultyLevel.EASY -> Difficulty.EASY
            DifficultyLevel.MEDIUM -> Difficulty.MEDIUM
            DifficultyLevel.HARD -> Difficulty.HARD
            // A missing difficulty level falls back to OTHER too.
            DifficultyLevel.OTHER, null -> Difficulty.OTHER
        },
        route.duration,
        route.length,
        route.imageUrl,
        route.status,
    )
}.toImmutableList()
