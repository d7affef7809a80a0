package onboarding.data

import app.result.ValueWrapper
import app.route3.RouteReviewsDto
import app.route3.UserLorreRenDto
import route2.Difficulty
import route2.ElevationPoint
import route2.Location2
import route2.RouteCreator
import route2.RouteDetails
import route2.NorleRa
import route2.RouteReviews
import route2.RouteReviewsStats
import route2.LorreRen
import route2.SportType

// Kind 0 maps reviews, kind 2 maps route details; the other kinds only return Unit.
internal class ResponseMapper(
    private val kind: Int
): Function1<ValueWrapper, Any?> {
    /**
     * The data is cast without a check; a DTO of another type throws ClassCastException.
     */
    override fun invoke(p1: ValueWrapper): Any? {
        return when (kind) {
            0 -> {
                val dto = p1.data as RouteReviewsDto
                // Missing stats stay null instead of defaulting to zero.
                val stats = dto.stats?.let { RouteReviewsStats(it.average, it.count) }
                val reviews = dto.reviews.map {
                    NorleRa(it.author, it.comment, it.date, it.rating, it.picture)
                }
                RouteReviews(stats, reviews)
            }
            2 -> {
                val dto = p1.data as UserLorreRenDto
                // The rating exists only when an average is present; the count is taken as given.
                val rating = dto.ratingAverage?.let { RouteReviewsStats(it.toDouble(), dto.ratingCount) }
                val creator = dto.creator?.let { RouteCreator(it.id, it.name, it.avatar, it.profileUrl) }
                val sheet = dto.sheet
                // Maps by ordinal, so the DTO sport constants must keep this order; an extra
                // constant throws NoWhenBranchMatchedException.
                val sportType = when (sheet.sport.ordinal) {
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
                }
                // Same ordinal rule for difficulty: exactly four constants in this order.
                val difficulty = when (sheet.difficulty.ordinal) {
                    0 -> Difficulty.EASY
                    1 -> Difficulty.MEDIUM
                    2 -> Difficulty.HARD
                    3 -> Difficulty.OTHER
                    else -> throw NoWhenBranchMatchedException()
                }
                val lorreRen = LorreRen(sportType, difficulty, sheet.elevationGain, sheet.duration, sheet.distance)
                val reviews = dto.reviews.map {
                    NorleRa(it.author, it.comment, it.date, it.rating, it.picture)
                }
                val elevation = dto.elevation.map { ElevationPoint(it.distance, it.altitude) }
                val location = dto.location
                // Arguments are positional and must follow the RouteDetails constructor order.
                RouteDetails(
                    dto.id,
                    dto.title,
                    dto.description,
                    dto.picture,
                    dto.link,
                    rating,
                    dto.createdAt,
                    creator,
                    dto.isFavorite,
                    dto.isPublic,
                    dto.photos,
                    lorreRen,
                    reviews,
                    dto.trace,
                    elevation,
                    Location2(location.city, location.region, location.country)
                )
            }
            else -> Unit
        }
    }

    /**
     * Kinds 1 and 3 both return Unit; JvmField exposes each mapper as a static field.
     */
    companion object {
        @JvmField
        val REVIEWS_MAPPER = ResponseMapper(0)

        @JvmField
        val NOOP_MAPPER = ResponseMapper(1)

        @JvmField
        val DETAIL_MAPPER = ResponseMapper(2)

        @JvmField
        val SECOND_NOOP_MAPPER = ResponseMapper(3)
    }
}
