/*
 * A function object that maps a wrapped network value by kind. Kind 0 casts the value to a list of
 * UserFavoriteDto and converts each entry into a FavoriteRoute, and any other kind returns Unit.
 * The companion object offers one shared instance for each of the two cases.
 */
package app.flow.emit

import app.routes.model2.DifficultyLevel
import app.routes.model2.FavoriteRoute
import app.routes.model2.RouteReviewsStats
import app.routes.model2.RouteStatus
import app.routes.model2.SportType
import app.route3.UserFavoriteDto
import app.network.ValueWrapper

class RouteEntityMapper(private val kind: Int) : (ValueWrapper<*>) -> Any {
    override operator fun invoke(response: ValueWrapper<*>): Any {
        return when (kind) {
            0 -> {
                // The cast is unchecked. A value that is not a List fails here, but elements of
                // the wrong type fail only when the map reads them.
                @Suppress("UNCHECKED_CAST")
                val list = response.value as List<UserFavoriteDto>
                // Review stats are built only when averageRating is non-null, with the rating
                // widened to Double. A null rating yields null reviews.
                list.map { dto ->
                    val reviews = dto.averageRating?.let { count ->
                        RouteReviewsStats(
                            count.toDouble(),
                            dto.reviewsCount,
                        )
                    }
                    FavoriteRoute(
                        dto.routeId,
                        dto.title,
                        reviews,
                        when (dto.sportType.ordinal) {
                            0 -> SportType.HIKING
                            1 -> SportType.CYCLING
                            2 -> SportType.HYBRID_BIKE
                            3 -> SportType.MOUNTAIN_BIKE
                            4 -> SportType.ROAD_BIKE
                            5 -> SportType.GRAVEL
                            6 -> SportType.SNOWSHOEING
                            7 -> SportType.SKI_TOURING
                            8 -> SportType.OTHER
                            else -> throw NoWhenBranchMatchedException()
                        },
                        when (dto.difficulty.ordinal) {
                            0 -> DifficultyLevel.EASY
                            1 -> DifficultyLevel.MEDIUM
                            2 -> DifficultyLevel.HARD
                            3 -> DifficultyLevel.OTHER
                            else -> throw NoWhenBranchMatchedException()
                        },
                        dto.estimatedDuration,
                        dto.lengthInMeters,
                        dto.imageUrl,
                        RouteStatus.FAVORITE,
                        dto.addedAt.toInstant().toEpochMilli(),
                    )
                }
            }
            else -> Unit
        }
    }

    companion object {
        val favoriteRoutes = RouteEntityMapper(0)
        val toUnit = RouteEntityMapper(1)
    }
}
