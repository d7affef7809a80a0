/*
 * Holds the profile API, a session field and a route sync repository built from the activity,
 * session and download dependencies, and exposes an integer state flow starting at 0. Updating the
 * newsletter status builds a request DTO from the domain status, sends it, and maps the response
 * back through the subscription-info mapper.
 */
package app.flow6

import account.dto.NewsletterSubscriptionDto
import account.dto.NewsletterSubscriptionStatusDto
import activity.model.NewsletterSubscription as NewsletterStatus
import app.activity.UserActivityApiHolder
import app.collect2.RouteSyncRepository
import domain.StateHolderField
import download2.DownloadRepositoryImpl
import kotlinx.coroutines.flow.MutableStateFlow
import profile.api.ProfileApiHolder
import kotlin.Result as ApiResult
import app.network.mapToResult as unwrap
import app.profile.ProfileRepository as SessionRepository

internal class UserRepository(
    val profileService: ProfileApiHolder,
    userActivityService: UserActivityApiHolder,
    val sessionApi: StateHolderField,
    routeDownloadApi: DownloadRepositoryImpl,
) : SessionRepository {

    val sessionState: MutableStateFlow<Int> = MutableStateFlow(0)

    /**
     * Built once at construction and given the same session field that is exposed as sessionApi.
     */
    val recordedRoutesCount = RouteSyncRepository(
        userActivityService,
        sessionApi,
        routeDownloadApi,
    )

    suspend fun updateUserSubscriptionState(newStatus: NewsletterStatus): ApiResult<Any> {
        // Exhaustive mapping of the two domain statuses to their DTO counterparts; adding a status
        // would stop this compiling.
        val request = when (newStatus) {
            NewsletterStatus.SUBSCRIBED ->
                NewsletterSubscriptionDto(NewsletterSubscriptionStatusDto.SUBSCRIBED)
            NewsletterStatus.UNSUBSCRIBED ->
                NewsletterSubscriptionDto(NewsletterSubscriptionStatusDto.UNSUBSCRIBED)
        }

        // The response goes through mapToResult with fromSubscriptionInfo, whose second branch
        // turns a NewsletterSubscriptionDto into a bare status.
        return profileService.profileApi().updateNewsletterSubscription(request)
            .unwrap(SubscriptionStatusMapper.fromSubscriptionInfo)
    }
}
