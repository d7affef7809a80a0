package errors

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.errors.ui.CountryMismatchActivity
import java.util.Locale

/**
 * Content of the country mismatch screen: the membership's country (from the member backend) and
 * the device's country, both by name in the device language. [kind] is the screen's index among
 * the error screens.
 */
class CountryMismatchContent(
    private val activity: CountryMismatchActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<CountryMismatchViewModel>).value
            val membership = viewModel.membershipCountry.value
            val device = Locale.getDefault().country
            MembershipErrorScreen(
                activity,
                stringResource(R.string.membership_error_country_mismatch_title),
                if (membership == null) {
                    stringResource(R.string.membership_error_country_mismatch_unknown)
                } else {
                    stringResource(
                        R.string.membership_error_country_mismatch_description,
                        Locale("", membership).displayCountry.ifEmpty { membership },
                        Locale("", device).displayCountry.ifEmpty { device }
                    )
                }
            )
        }, composer, changed)
    }
}
