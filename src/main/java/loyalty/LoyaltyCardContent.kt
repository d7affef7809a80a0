/*
 * Draws the loyalty card modal from the activity's LoyaltyCardViewModel: a top bar, an error text
 * with a retry button while an error is set, and the holder and grouped card number once a card is
 * present. Both values are Compose state read during composition, so a finished or failed load
 * redraws this content.
 */
package loyalty

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountTopBar
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.loyalty.ui.LoyaltyCardModal

/**
 * Content of the loyalty card modal: the holder's name and the card number to show at the till.
 * [kind] is the screen's index among the account screens.
 */
class LoyaltyCardContent(
    private val activity: LoyaltyCardModal,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The body runs through invokeComposable with the composer and changed flags this lambda
        // received.
        invokeComposable({
            // The unchecked cast expects activity.viewModel to be a Lazy of LoyaltyCardViewModel;
            // reading value creates the view model on first use, and its init starts the first
            // load.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<LoyaltyCardViewModel>).value
            // The error block and the card block below are checked separately, so a set error does
            // not hide a card that is already loaded.
            val card = viewModel.card.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.loyalty_card_title))
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.loyalty_card_error),
                                modifier = Modifier.padding(16.dp).testTag("loyaltyError")
                            )
                            // Retry calls load again, which fetches both the membership and the
                            // identity anew.
                            TextButton(onClick = { viewModel.load() }) {
                                Text(text = stringResource(R.string.body_measurements_retry))
                            }
                        }
                        if (card != null) {
                            Text(
                                text = card.holder,
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("loyaltyHolder"),
                                style = MaterialTheme.typography.titleMedium
                            )
                            // Groups of four digits: "20901234" becomes "2090 1234"; a length that
                            // four does not divide leaves a short last group, so "123456" becomes
                            // "1234 56".
                            Text(
                                text = printedNumber(card.number),
                                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp).testTag("loyaltyNumber"),
                                style = MaterialTheme.typography.headlineSmall
                            )
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
