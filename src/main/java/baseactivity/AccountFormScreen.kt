/*
 * Lays out the form screen shared by the account forms: the top bar from AccountTopBar, an
 * optional error line, and, only after loading, the caller's fields followed by a save button. The
 * caller owns all the state. It passes error, loaded and saving, and its save function receives a
 * callback that this screen uses to set RESULT_OK and finish the activity. The screen therefore
 * closes only when the caller invokes that callback.
 */
package baseactivity

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.membersdk.R

/**
 * A member form screen: the top bar, the [error] text (tagged [tag]"Error") when the member backend
 * failed, then, once the edited value is [loaded], its [fields] and a save action that closes the
 * screen with RESULT_OK once [save] has stored them.
 */
@Composable
internal fun AccountFormScreen(
    activity: ComponentActivity,
    title: String,
    tag: String,
    error: Int?,
    loaded: Boolean,
    saving: Boolean,
    save: (onSaved: () -> Unit) -> Unit,
    fields: @Composable () -> Unit,
) {
    MaterialTheme {
        Surface(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                AccountTopBar(activity, title)
                // error is a string resource id. Null hides the line, so no error text shows until
                // the caller passes one.
                if (error != null) {
                    Text(text = stringResource(error), modifier = Modifier.padding(16.dp).testTag("${tag}Error"))
                }
                // While loaded is false, neither the fields nor the button are composed, so the
                // member cannot save before the edited value has arrived.
                if (loaded) {
                    fields()
                    // Disabling the button while saving is true stops a second tap from starting
                    // another save while one is still running.
                    Button(
                        onClick = {
                            save {
                                // These two calls run only if the caller's save invokes onSaved.
                                // If it never does, the screen stays open with its fields as
                                // typed.
                                activity.setResult(Activity.RESULT_OK)
                                activity.finish()
                            }
                        },
                        enabled = !saving,
                        modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("${tag}Save")
                    ) {
                        Text(text = stringResource(R.string.address_save))
                    }
                }
            }
        }
    }
}
