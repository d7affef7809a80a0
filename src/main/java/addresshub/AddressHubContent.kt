/*
 * Draws the address hub in Compose from the activity's lazily created AddressHubViewModel, whose
 * book and error are read as state. The AddressPresenter turns each address into display lines.
 * The delivery addresses are listed first, then an add action, then the billing address or a
 * placeholder, then an action to edit it. Every form is started through the activity's
 * resultLauncher, so handling what the form reports back stays with the activity. Retry simply
 * calls the view model's load again.
 */
package addresshub

import addressform.Address
import addressform.AddressPresenter
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.AccountTopBar
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.address.form.ui.AddressFormActivity
import com.torrodex.membersdk.account.address.form.ui.BillingAddressFormActivity
import com.torrodex.membersdk.account.address.hub.ui.AddressHubActivity

/**
 * Content of the address hub: the member's delivery addresses (a tap edits one), an action to add
 * one, and the billing address with an action to edit it. The forms are opened for a result, and a
 * saved form reloads the hub.
 * [kind] is the screen's index among the account screens.
 */
class AddressHubContent(
    private val activity: AddressHubActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The screen is the lambda given to invokeComposable, and the composer and changed flags are
     * passed on unchanged.
     */
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // The first read of value creates the view model, and later recompositions get the
            // same instance.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<AddressHubViewModel>).value
            // The presenter is taken the same way, and is built once per activity the first time
            // it is needed.
            @Suppress("UNCHECKED_CAST")
            val presenter = (activity.presenter as Lazy<AddressPresenter>).value
            // The book is null until a load succeeds. Reading it here recomposes the hub whenever
            // the view model replaces it.
            val book = viewModel.book.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    // Unlike the programme screen, the top bar sits inside the scrolling column
                    // and scrolls away with the content.
                    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                        AccountTopBar(activity, stringResource(R.string.address_hub_title))
                        // The error and the book are checked separately, so an error with a retry
                        // action can appear above a book that is still shown.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.address_error),
                                modifier = Modifier.padding(16.dp).testTag("addressError")
                            )
                            // Retry calls load again, and its label comes from the body
                            // measurements strings.
                            TextButton(onClick = { viewModel.load() }) {
                                Text(text = stringResource(R.string.body_measurements_retry))
                            }
                        }
                        if (book != null) {
                            SectionTitle(stringResource(R.string.address_hub_delivery))
                            // Tapping an address opens the form with its id as ADDRESS_ID, and the
                            // form looks that id up in the book it loads. The tags follow list
                            // position: addressItem0, addressItem1 and so on.
                            book.addresses.forEachIndexed { index, address ->
                                AddressLines(presenter, address, "addressItem$index") {
                                    activity.resultLauncher.launch(
                                        Intent(activity, AddressFormActivity::class.java).putExtra("ADDRESS_ID", address.id)
                                    )
                                }
                            }
                            // No ADDRESS_ID is sent, so the form starts a new address, with the
                            // device's default country as both the country and the phone region.
                            OutlinedButton(
                                onClick = { activity.resultLauncher.launch(Intent(activity, AddressFormActivity::class.java)) },
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("addressAdd")
                            ) {
                                Text(text = stringResource(R.string.address_hub_add))
                            }
                            SectionTitle(stringResource(R.string.address_hub_billing))
                            // One lambda serves both the tap on the billing lines and the edit
                            // button, so both open the same form.
                            val openBilling = {
                                activity.resultLauncher.launch(Intent(activity, BillingAddressFormActivity::class.java))
                            }
                            // With no billing address only a placeholder is drawn, and the button
                            // below is then the only way to create one.
                            if (book.billing != null) {
                                AddressLines(presenter, book.billing, "addressBilling", openBilling)
                            } else {
                                Text(
                                    text = stringResource(R.string.address_hub_billing_none),
                                    modifier = Modifier.padding(horizontal = 16.dp).testTag("addressBillingNone")
                                )
                            }
                            // The edit button is shown whether or not a billing address exists,
                            // because saving the billing form always replaces the one stored
                            // address.
                            OutlinedButton(
                                onClick = openBilling,
                                modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("addressBillingEdit")
                            ) {
                                Text(text = stringResource(R.string.address_hub_billing_edit))
                            }
                        }
                    }
                }
            }
        }, composer, changed)
    }
}

/**
 * A section heading inside the hub's column.
 */
@Composable
private fun SectionTitle(text: String) {
    Text(text = text, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.titleMedium)
}

@Composable
private fun AddressLines(presenter: AddressPresenter, address: Address, tag: String, onClick: () -> Unit) {
    // The presenter's lines are joined with newlines, and a blank second street line or phone
    // number is left out. For example, a lines list of name, street, "75001 Paris" and "France"
    // gives four rows. Because clickable comes before padding, the tap area includes the padding.
    Text(
        text = presenter.lines(address).joinToString("\n"),
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp).testTag(tag),
        style = MaterialTheme.typography.bodyLarge
    )
}
