/*
 * Converts the DTO inside a ValueWrapper into route domain objects, choosing the conversion by the
 * kind fixed at construction. Each branch casts the wrapped value to the DTO type it expects, so a
 * wrapper holding any other type throws ClassCastException. The companion keeps one shared
 * instance per kind, and callers pass an instance as a plain function, as FetchMappedCoroutine
 * does with the reviews instance.
 */
package onboarding.data

import app.network.ValueWrapper
import app.route3.FirstReviewDto
import app.route3.ReviewDto
import app.route3.ElevationPointDto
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
): Function1<ValueWrapper<*>, Any?> {
    override fun invoke(p1: ValueWrapper<*>): Any? {
        return when (kind) {
            0 -> {
                val dto = p1.value as RouteReviewsDto
                // A missing reviewsStats gives null stats rather than an empty stats object.
                val stats = dto.reviewsStats?.let { RouteReviewsStats(it.averageRating, it.count) }
                val reviews = dto.reviews.map {
                    // Any element that is not a ReviewDto makes the whole mapping throw.
                    it as ReviewDto
                    NorleRa(it.firstname, it.avatar, it.date, it.rating, it.comment)
                }
                // The mapped reviews are copied into a new ArrayList before being stored.
                RouteReviews(stats, ArrayList(reviews))
            }
            2 -> {
                val dto = p1.value as UserLorreRenDto
                // A null averageRating drops the whole stats object, even when reviewsCount is
                // present.
                val rating = dto.averageRating?.let { RouteReviewsStats(it.toDouble(), dto.reviewsCount) }
                val creator = dto.creator?.let { RouteCreator(it.userIdentifier, it.firstname, it.biography, it.avatar) }
                val sheet = dto.details
                // The mapping goes by ordinal, so the DTO enum must keep this order. For example,
                // ordinal 3 gives MOUNTAIN_BIKE, and any ordinal above 8 throws
                // NoWhenBranchMatchedException.
                val sportType = when (sheet.sportType.ordinal) {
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
                // Also keyed by ordinal, so any ordinal above 3 throws
                // NoWhenBranchMatchedException.
                val difficulty = when (sheet.difficulty.ordinal) {
                    0 -> Difficulty.EASY
                    1 -> Difficulty.MEDIUM
                    2 -> Difficulty.HARD
                    3 -> Difficulty.OTHER
                    else -> throw NoWhenBranchMatchedException()
                }
                // Despite its name, this variable holds the RouteDetails, which becomes the
                // twelfth LorreRen argument.
                val lorreRen = RouteDetails(sportType, difficulty, sheet.uphillInMeters, sheet.estimatedDuration, sheet.lengthInMeters)
                val reviews = dto.firstReviews.map {
                    it as FirstReviewDto
                    NorleRa(it.firstname, it.avatar, it.date, it.rating, it.comment)
                }
                // Each point must be an ElevationPointDto, and only its distance and elevation are
                // kept.
                val elevation = dto.elevationProfile.map { (it as ElevationPointDto).let { ElevationPoint(it.distance, it.elevation) } }
                // A null startingLocation yields a null final argument instead of an empty
                // Location2.
                val location = dto.startingLocation
                // Arguments are positional and must follow the LorreRen constructor order.
                LorreRen(
                    dto.id,
                    dto.sharingLink,
                    dto.title,
                    dto.shortDescription,
                    dto.longDescription,
                    rating,
                    dto.modificationDate,
                    creator,
                    dto.isInUserFavorites,
                    dto.alreadyPerformedByUser,
                    dto.images as List<String>,
                    lorreRen,
                    reviews,
                    dto.geometry,
                    ArrayList(elevation),
                    location?.let { Location2(it.city, it.postalCode, it.address) }
                )
            }
            else -> Unit
        }
    }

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
