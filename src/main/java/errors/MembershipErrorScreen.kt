/*
 * Lays out an error page inside a Material theme. The page is a centred column holding the title,
 * the message, an optional check block and a close control. The check block appears only when a
 * StateActivity is passed. It reads state.stateError.value on each composition, and its button
 * calls state.refreshState. The close control switches from a filled to an outlined button when
 * the check button is present, so the page shows one filled button either way.
 */
package errors

import androidx.activity.ComponentActivity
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrodex.membersdk.R
import membershipstate.StateActivity

/**
 * One membership error screen: a title, a message and a button that closes the screen, so the
 * user goes back to where the membership was opened from. While the membership is not (yet) on
 * ([state] given), a button first checks the membership's state again (the screen then leaves for
 * what it finds).
 */
@Composable
internal fun MembershipErrorScreen(activity: ComponentActivity, title: String, message: String, state: StateActivity? = null) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            // spacedBy with CenterVertically puts 16dp between the children and centres the whole
            // group vertically inside the 24dp padding.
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
                // Only callers that pass their activity as state get this block.
                // LocalMembershipContent and NoMembershipContent pass it, so they show the block.
                // MembershipDisabledContent does not, so its page shows only title, message and
                // close.
                if (state != null) {
                    // The extra line shows its own fixed text, not the error value. It appears
                    // only while stateError holds something non-null.
                    if (state.stateError.value != null) {
                        Text(
                            text = stringResource(R.string.membership_state_error),
                            modifier = Modifier.fillMaxWidth().testTag("membershipStateError"),
                            textAlign = TextAlign.Center
                        )
                    }
                    Button(
                        onClick = { state.refreshState() },
                        modifier = Modifier.fillMaxWidth().testTag("membershipStateCheck")
                    ) {
                        Text(text = stringResource(R.string.membership_state_check_cta))
                    }
                }
                // The label and modifier are shared, so both branches below keep the same text and
                // the test tag membershipErrorClose, whichever button style is drawn.
                val close: @Composable () -> Unit = { Text(text = stringResource(R.string.membership_error_close_cta)) }
                val closeModifier = Modifier.fillMaxWidth().testTag("membershipErrorClose")
                // Either way a tap only finishes the activity and sets no result, so the caller
                // sees whatever result the activity already holds.
                if (state == null) Button(onClick = { activity.finish() }, modifier = closeModifier) { close() }
                else OutlinedButton(onClick = { activity.finish() }, modifier = closeModifier) { close() }
            }
        }
    }
}
