package errors

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.membersdk.R
import membershipstate.StateActivity

/**
 * A membership screen shown while the member's membership is not (yet) on: a title, a message, a
 * button that checks the membership's state again (the screen then leaves for what it finds) and
 * one that closes the screen.
 */
@Composable
internal fun MembershipStateScreen(activity: StateActivity, title: String, message: String) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize().padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically)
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
                if (activity.stateError.value != null) {
                    Text(
                        text = stringResource(R.string.membership_state_error),
                        modifier = Modifier.fillMaxWidth().testTag("membershipStateError"),
                        textAlign = TextAlign.Center
                    )
                }
                Button(
                    onClick = { activity.refreshState() },
                    modifier = Modifier.fillMaxWidth().testTag("membershipStateCheck")
                ) {
                    Text(text = stringResource(R.string.membership_state_check_cta))
                }
                OutlinedButton(
                    onClick = { activity.finish() },
                    modifier = Modifier.fillMaxWidth().testTag("membershipErrorClose")
                ) {
                    Text(text = stringResource(R.string.membership_error_close_cta))
                }
            }
        }
    }
}
