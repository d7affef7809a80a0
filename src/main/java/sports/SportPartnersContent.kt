/*
 * Draws the sport partners screen as a plain function object that the activity hands to Compose.
 * The content reads the activity's lazily created view model and shows a top bar, an error message
 * with a retry button while an error is set, a scrolling list built from the view model's partners
 * state, and an FAQ link. The list and the error both come from Compose state, so each load that
 * sets them redraws the screen. A partner tap goes through the activity's result launcher with the
 * partner under the "PARTNER" extra.
 */
package sports

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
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
import com.torrodex.membersdk.account.sports.partners.ui.PartnerDetailsActivity
import com.torrodex.membersdk.account.sports.partners.ui.SportFAQActivity
import com.torrodex.membersdk.account.sports.partners.ui.SportPartnersActivity
import common.formatPartnerName

/**
 * Content of the sport partners screen: each partner with whether it is connected; a tap opens
 * its details (whose result reloads the list), and a link opens the partners FAQ.
 * [kind] is the screen's index among the sport partners screens.
 */
class SportPartnersContent(
    private val activity: SportPartnersActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The content block, composer and change flags are passed to invokeComposable as they are.
     */
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // The cast assumes activity.viewModel holds a Lazy of this view model; reading value
            // resolves it on first use.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<SportPartnersViewModel>).value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.sport_partners_title))
                        // Reading error.value subscribes this composition to it. A failed reload
                        // sets the error but leaves the last partners list, so the message and an
                        // old list can show together.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.sport_partners_error),
                                modifier = Modifier.padding(16.dp).testTag("partnersError")
                            )
                            // Each tap calls load again, which starts a new coroutine; taps made
                            // before a load ends can start loads that overlap.
                            TextButton(onClick = { viewModel.load() }) {
                                Text(text = stringResource(R.string.body_measurements_retry))
                            }
                        }
                        // The weight gives the list the height left between the top bar or error
                        // and the FAQ button, so the button stays at the bottom.
                        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
                            // The list is null until the first load succeeds, so nothing is drawn
                            // before then, and an empty list draws nothing too. The index gives
                            // the test tags, such as partner0, partnerName0 and partnerState0.
                            viewModel.partners.value?.forEachIndexed { index, partner ->
                                Column(
                                    modifier = Modifier.fillMaxWidth()
                                        .clickable {
                                            activity.resultLauncher.launch(
                                                Intent(activity, PartnerDetailsActivity::class.java).putExtra("PARTNER", partner)
                                            )
                                        }
                                        .padding(16.dp)
                                        .testTag("partner$index")
                                ) {
                                    Text(
                                        text = formatPartnerName(partner.name),
                                        modifier = Modifier.testTag("partnerName$index"),
                                        style = MaterialTheme.typography.titleMedium
                                    )
                                    // The state line picks the connected or not connected text
                                    // from partner.isConnected alone.
                                    Text(
                                        text = stringResource(
                                            if (partner.isConnected) R.string.sport_partners_connected else R.string.sport_partners_not_connected
                                        ),
                                        modifier = Modifier.testTag("partnerState$index"),
                                        style = MaterialTheme.typography.bodyMedium
                                    )
                                }
                            }
                        }
                        // The FAQ opens with startActivity, not the result launcher, so coming
                        // back from it does not go through the launcher.
                        TextButton(
                            onClick = { activity.startActivity(Intent(activity, SportFAQActivity::class.java)) },
                            modifier = Modifier.padding(16.dp).testTag("partnersFaq")
                        ) {
                            Text(text = stringResource(R.string.sport_faq_title))
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
