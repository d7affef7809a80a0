package errors

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import java.util.Locale

/**
 * Content of the contact-support screen for the member's [country] (an ISO country code, shown
 * by its name in the device language; a code with no known name is shown as given). [kind] is
 * the screen's index among the error screens.
 */
class ContactSupportContent(
    private val activity: ComponentActivity,
    private val country: String,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        val countryName = Locale("", country).displayCountry.ifEmpty { country }
        invokeComposable({
            MembershipErrorScreen(
                activity,
                stringResource(R.string.membership_error_contact_support_title),
                stringResource(R.string.membership_error_contact_support_description, countryName)
            )
        }, composer, changed)
    }
}
