/*
 * Suspend function object that emits NewsletterSignup.INSTANCE on the home view model's events
 * when the newsletter checker reports that a catch-up is needed.
 */
package app.navigation3

import com.torrodex.outdoor.base.ui.HomeViewModel
import kotlinx.coroutines.CoroutineScope

public class HomeFlagCollector(
    private val viewModel: HomeViewModel,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (viewModel.newsletterChecker.isNewsletterCatchUpNeeded()) {
            viewModel.events.emit(NewsletterSignup.INSTANCE)
        }
    }
}
