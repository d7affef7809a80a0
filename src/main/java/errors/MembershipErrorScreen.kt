package errors

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.membersdk.R

/**
 * One membership error screen: a title, a message and a button that closes the screen, so the
 * user goes back to where the membership was opened from.
 */
@Composable
internal fun MembershipErrorScreen(activity: ComponentActivity, title: String, message: String) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, androidx.compose.ui.Alignment.CenterVertically)
            ) {
                Text(
                    text = title,
                    modifier = Modifier.fillMaxWidth().testTag("membershipErrorTitle"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.titleLarge
                )
                Text(
                    text = message,
                    modifier = Modifier.fillMaxWidth().testTag("membershipErrorMessage"),
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.bodyLarge
                )
                Button(
                    onClick = { activity.finish() },
                    modifier = Modifier.fillMaxWidth().testTag("membershipErrorClose")
                ) {
                    Text(text = stringResource(R.string.membership_error_close_cta))
                }
            }
        }
    }
}

/**
 * Runs a composable block from the (Composer, Int) form that ComposableLambdaImpl calls.
 */
@Suppress("UNCHECKED_CAST")
internal fun invokeComposable(block: @Composable () -> Unit, composer: Composer, changed: Int) {
    (block as (Composer, Int) -> Unit).invoke(composer, changed)
}
