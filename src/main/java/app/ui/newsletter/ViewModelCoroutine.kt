package app.ui.newsletter

import activity.model.NewsletterSubscription
import app.flow6.UserRepository
import com.torrodex.outdoor.profile.ui.newsletter.NewsletterBottomSheetViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The newsletter sheet view model's work, which [NewsletterSheetLaunch] starts in the view model's
 * scope when the sheet shows (the first commit names it but holds no body): the user the catch-up
 * sheet is shown to is subscribed on the backend (PUT settings/newsLetterSubscription) through the
 * user repository that the view model's use case is built over (ViewModelProviderSwitch case 24).
 */
internal class ViewModelCoroutine(
    private val viewModel: NewsletterBottomSheetViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        (viewModel.resultRegistry.target as UserRepository).updateUserSubscriptionState(NewsletterSubscription.SUBSCRIBED)
    }
}
