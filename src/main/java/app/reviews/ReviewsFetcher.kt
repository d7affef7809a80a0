package app.reviews

import app.network.FailureResult
import app.network.ValueWrapper
import app.network3.NetworkMonitor
import app.route3.RouteReviewsDto
import app.routes.api.RouteApiModule
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Reads the reviews of one route from the route API, for the reviews screen
 * (ViewModelProviderSwitch case 28). The screen refetches whenever [networkManager] reports a
 * connectivity change.
 */
class ReviewsFetcher(
    private val routeApi: RouteApiModule,
    @JvmField val networkManager: NetworkMonitor,
    private val dispatcher: CoroutineDispatcher,
) {

    /**
     * The request runs in the caller's context; only reading the answer moves to [dispatcher]. An
     * error answer gives a failed Result carrying its cause.
     */
    suspend fun getReviews(routeId: String): Result<RouteReviewsDto> {
        val response = routeApi.routeApiProvider().getReviews(routeId)
        return withContext(dispatcher) {
            when (response) {
                is ValueWrapper -> Result.success(response.value)
                is FailureResult -> Result.failure(response.error)
            }
        }
    }
}
