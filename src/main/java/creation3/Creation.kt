package creation3

import route.Difficulty
import solrizo.SportType
import kotlinx.datetime.DateTimePeriod
import kotlinx.datetime.Instant

/**
 * One entry of the creations list: a creation read from the server (it has a [routeId]) or a
 * completion stored on the device (it has a [completionId]).
 */
data class Creation(
    val routeId: String?,
    val completionId: Long? = null,
    val imageUrl: String?,
    val title: String?,
    val sportType: SportType?,
    val duration: DateTimePeriod?,
    val lengthInMeters: Int,
    val difficultyLevel: Difficulty?,
    val reviewsStats: RouteReviewsStats?,
    val state: CreationState,
    val creationDate: Instant,
    val localPhotoUri: String? = null,
)
