package errors

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R

/**
 * Content of the screen shown while the membership programme is switched off. [kind] is the
 * screen's index among the error screens.
 */
class MembershipDisabledContent(
    private val activity: ComponentActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            MembershipErrorScreen(
                activity,
                stringResource(R.string.membership_error_disabled_title),
                stringResource(R.string.membership_error_disabled_description)
            )
        }, composer, changed)
    }
}
