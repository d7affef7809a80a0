package errors

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R

/**
 * Content of the blocked-account screen: the account can't use the membership, and the user is
 * told to contact customer support. [kind] is the screen's index among the error screens.
 */
class BlockedAccountContent(
    private val activity: ComponentActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            MembershipErrorScreen(
                activity,
                stringResource(R.string.membership_error_blocked_account_title),
                stringResource(R.string.membership_error_blocked_account_description)
            )
        }, composer, changed)
    }
}
