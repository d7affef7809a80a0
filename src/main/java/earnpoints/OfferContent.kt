/*
 * Draws the offer details screen from the Compose state of its OfferDetailsViewModel. Each call
 * reads the offer and error states and lays out a top bar titled by the offer, an error line, and
 * the offer's points and description. The view model loads the offer only once, at creation. If
 * that load fails, the screen shows the top bar with an empty title and the error line, and
 * nothing else.
 */
package earnpoints

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.earnmorepoints.ui.OfferDetailsActivity
import baseactivity.AccountTopBar

/**
 * Content of the offer details screen: the offer's title, the points it gives and what to do,
 * as the member backend returns them.
 * [kind] is the screen's index among the membership screens.
 */
class OfferContent(
    private val activity: OfferDetailsActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // The view model comes from the activity as a Lazy, and reading .value creates it,
            // which starts its only load here at the latest.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<OfferDetailsViewModel>).value
            // This is null until the load succeeds, and the top bar then falls back to an empty
            // title.
            val offer = viewModel.offer.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, offer?.title.orEmpty())
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.offer_details_error),
                                modifier = Modifier.padding(16.dp).testTag("offerError")
                            )
                        }
                        if (offer != null) {
                            // The points count picks the plural form and is also the number shown
                            // in it.
                            Text(
                                text = pluralStringResource(R.plurals.offer_details_points, offer.points, offer.points),
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("offerPoints"),
                                style = MaterialTheme.typography.titleMedium
                            )
                            Text(
                                text = offer.description,
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("offerDescription"),
                                style = MaterialTheme.typography.bodyLarge
                            )
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
