package reviews

import app.route3.RouteReviewsDto

/**
 * What the route reviews screen shows: nothing fetched yet, or the last fetch of one route's
 * reviews (a failed fetch keeps its cause).
 */
sealed interface ReviewsDataState {

    data object Initial : ReviewsDataState

    data class Loaded(val routeId: String, val reviews: Result<RouteReviewsDto>) : ReviewsDataState
}
