package addressform

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.address.form.ui.AddressFormActivity

/**
 * Content of the address form: a delivery address of the member, new or the one the caller named.
 * [kind] is the screen's index among the account screens.
 */
class AddressFormContent(
    private val activity: AddressFormActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            AddressFormScreen(
                activity,
                stringResource(R.string.address_form_title),
                (activity.viewModel as Lazy<AddressFormViewModel>).value,
                (activity.presenter as Lazy<AddressPresenter>).value
            )
        }, composer, changed)
    }
}
