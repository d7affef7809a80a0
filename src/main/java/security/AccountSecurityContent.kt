package security

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import baseactivity.AccountTextScreen
import baseactivity.invokeComposable
import com.torrodex.membersdk.R

/**
 * Content of the account's security screen: how the member's sign-in is protected.
 * [kind] is the screen's index among the account screens.
 */
class AccountSecurityContent(
    private val activity: ComponentActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            AccountTextScreen(
                activity,
                stringResource(R.string.account_security_title),
                listOf(
                    stringResource(R.string.account_security_password),
                    stringResource(R.string.account_security_sessions)
                )
            )
        }, composer, changed)
    }
}
