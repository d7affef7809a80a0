package earnpoints

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrodex.membersdk.account.sports.partners.ui.SportPartnersActivity
import com.torrodex.membersdk.membership.earnmorepoints.ui.ChallengeDetailsActivity
import membershipstate.StateActivity
import sports.SportPartnersViewModel

/**
 * Result of a screen a membership screen started; [index] names the receiving screen (0:
 * challenge details, which reloads the challenge once the started screen reports RESULT_OK, e.g.
 * after a sport partner was connected; 11: the programme screen, which checks the membership's
 * state again, and so reloads, once the started screen reports RESULT_OK; 8: sport partners, which
 * reloads the partners once a partner's details report a connection or disconnection).
 */
class ActivityResultHandler(
    private val index: Int,
    private val activity: Activity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (index == 0 && result.resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            ((activity as ChallengeDetailsActivity).viewModel as Lazy<ChallengeDetailsViewModel>).value.load()
        }
        if (index == 11 && result.resultCode == Activity.RESULT_OK) {
            (activity as StateActivity).refreshState()
        }
        if (index == 8 && result.resultCode == Activity.RESULT_OK) {
            @Suppress("UNCHECKED_CAST")
            ((activity as SportPartnersActivity).viewModel as Lazy<SportPartnersViewModel>).value.load()
        }
    }
}
