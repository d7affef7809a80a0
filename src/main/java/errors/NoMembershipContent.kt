package errors

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.errors.ui.NoMembershipActivity

/**
 * Content of the no-membership screen: the member has no membership yet; the user can check the membership
 * again once that changed. [kind] is the screen's index among the error screens.
 */
class NoMembershipContent(
    private val activity: NoMembershipActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            MembershipErrorScreen(
                activity,
                stringResource(R.string.membership_error_no_membership_title),
                stringResource(R.string.membership_error_no_membership_description),
                activity
            )
        }, composer, changed)
    }
}
