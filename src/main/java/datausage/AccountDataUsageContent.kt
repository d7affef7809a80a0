package datausage

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.AccountTextScreen
import baseactivity.invokeComposable
import com.torrodex.membersdk.R

/**
 * Content of the account's data usage screen: what the member's personal data is used for.
 * [kind] is the screen's index among the account screens.
 */
class AccountDataUsageContent(
    private val activity: ComponentActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            AccountTextScreen(
                activity,
                stringResource(R.string.account_data_usage_title),
                listOf(
                    stringResource(R.string.account_data_usage_purpose),
                    stringResource(R.string.account_data_usage_rights)
                )
            )
        }, composer, changed)
    }
}
