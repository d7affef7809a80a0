package rewards

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.AccountTextScreen
import baseactivity.invokeComposable
import com.torrodex.membersdk.R

/**
 * Content of the active reward details screen: how an active reward is used (its code at the
 * checkout, in store or online, before it expires). [kind] is the screen's index.
 */
class ActiveRewardsContent(
    private val activity: ComponentActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            AccountTextScreen(
                activity,
                stringResource(R.string.active_reward_details_title),
                listOf(
                    stringResource(R.string.active_reward_details_code),
                    stringResource(R.string.active_reward_details_expiry),
                    stringResource(R.string.active_reward_details_once)
                )
            )
        }, composer, changed)
    }
}
