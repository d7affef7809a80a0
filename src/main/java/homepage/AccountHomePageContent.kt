/*
 * Builds the account home page as composable content handed to the activity as a (Composer, Int)
 * function. invoke runs its body through invokeComposable, takes the view model from the
 * activity's lazy holder, and asks it to load on every resume. The greeting and error text then
 * follow the view model's identity and error values. Each row launches its screen through the
 * activity's result launcher, and on return the resume reload brings the page up to date.
 */
package homepage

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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import baseactivity.AccountTopBar
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.address.hub.ui.AddressHubActivity
import com.torrodex.membersdk.account.body.ui.BodyMeasurementMainActivity
import com.torrodex.membersdk.account.datausage.ui.AccountDataUsageActivity
import com.torrodex.membersdk.account.editinformation.ui.EditInformationDashboardActivity
import com.torrodex.membersdk.account.homepage.ui.AccountHomePageActivity
import com.torrodex.membersdk.account.loyalty.ui.LoyaltyCardModal
import com.torrodex.membersdk.account.security.ui.AccountSecurityActivity

/**
 * Content of the account home page: a greeting with the member's first name, then one row a
 * section of the account (personal information, addresses, body measurements, loyalty card,
 * security, data usage), each opening its screen. The identity is reloaded each time the page is
 * shown, so a name changed in the personal information appears on return.
 * [kind] is the screen's index among the account screens.
 */
class AccountHomePageContent(
    private val activity: AccountHomePageActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // The activity exposes its view model as an untyped lazy holder; value builds it on
            // first read and returns the same instance afterwards.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<HomePageViewModel>).value
            // Runs on the first resume and again whenever a launched screen closes, so edits made
            // there show here without reading any activity result.
            LifecycleEventEffect(Lifecycle.Event.ON_RESUME) { viewModel.load() }
            val identity = viewModel.identity.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // Scrolling keeps the last rows reachable when the greeting and error text
                    // push them below the screen.
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                        AccountTopBar(activity, stringResource(R.string.account_home_title))
                        // No greeting while identity is null (not loaded yet, or the load failed)
                        // or the first name is blank, so the greeting format never gets an empty
                        // name.
                        if (identity != null && identity.firstName.isNotBlank()) {
                            Text(
                                text = stringResource(R.string.account_home_greeting, identity.firstName),
                                modifier = Modifier.padding(16.dp).testTag("homeGreeting"),
                                style = MaterialTheme.typography.headlineSmall
                            )
                        }
                        // Only a message is added; the rows stay usable, so sections can still be
                        // opened after a failed load.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.account_home_error),
                                modifier = Modifier.padding(16.dp).testTag("homeError")
                            )
                        }
                        // Rows appear in this order from top to bottom; each tag names its row for
                        // UI tests.
                        Row(R.string.account_home_personal_information, "homePersonalInformation", EditInformationDashboardActivity::class.java)
                        Row(R.string.address_hub_title, "homeAddresses", AddressHubActivity::class.java)
                        Row(R.string.body_measurements_title, "homeBodyMeasurements", BodyMeasurementMainActivity::class.java)
                        Row(R.string.loyalty_card_title, "homeLoyaltyCard", LoyaltyCardModal::class.java)
                        Row(R.string.account_security_title, "homeSecurity", AccountSecurityActivity::class.java)
                        Row(R.string.account_data_usage_title, "homeDataUsage", AccountDataUsageActivity::class.java)
                    }
                }
            }
        }, composer, changed)
    }

    /**
     * Modifier order matters: clickable comes before padding, so the whole padded row takes the
     * tap and shows its ripple, not just the text.
     */
    @Composable
    private fun Row(label: Int, tag: String, screen: Class<*>) {
        Text(
            text = stringResource(label),
            modifier = Modifier.fillMaxWidth()
                .clickable { activity.resultLauncher.launch(Intent(activity, screen)) }
                .padding(16.dp)
                .testTag(tag),
            style = MaterialTheme.typography.bodyLarge
        )
    }
}
