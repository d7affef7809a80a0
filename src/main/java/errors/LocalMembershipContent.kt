package errors

import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.membership.errors.ui.LocalMembershipActivity

/**
 * Content of the local-membership screen: the member's country runs its own local programme, not this one; the user can check the membership
 * again once that changed. [kind] is the screen's index among the error screens.
 */
class LocalMembershipContent(
    private val activity: LocalMembershipActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            MembershipErrorScreen(
                activity,
                stringResource(R.string.membership_error_local_membership_title),
                stringResource(R.string.membership_error_local_membership_description),
                activity
            )
        }, composer, changed)
    }
}
