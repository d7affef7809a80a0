package addressform

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.address.form.ui.BillingAddressFormActivity

/**
 * Content of the billing address form: the member's one billing address.
 * [kind] is the screen's index among the account screens.
 */
class BillingAddressFormContent(
    private val activity: BillingAddressFormActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            AddressFormScreen(
                activity,
                stringResource(R.string.billing_address_form_title),
                (activity.viewModel as Lazy<AddressFormViewModel>).value,
                (activity.presenter as Lazy<AddressPresenter>).value
            )
        }, composer, changed)
    }
}
