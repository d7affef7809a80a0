/*
 * Describes the consent screen as a function object of type (Composer, Int) -> Unit, the form a
 * composable lambda takes when it is called with its composer and change flags. invoke passes the
 * content block, the composer and the flags to invokeComposable. The content keeps the switch's
 * value in saved state. Confirming writes that value into the activity's result and then finishes
 * the activity, so the caller reads the choice from the returned intent.
 */
package consent

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import com.torrodex.membersdk.R

/**
 * Content of the membership consent screen: what the consent covers and a switch that starts at
 * the state the caller passed ([activateConsent]); confirming closes the screen with RESULT_OK
 * and the chosen state under ACTIVATE_CONSENT.
 * [kind] is the screen's index among the membership screens.
 */
class ConsentContent(
    private val activity: ComponentActivity,
    private val activateConsent: Boolean,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * changed holds Compose's change bits for this call and is passed on untouched.
     */
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // rememberSaveable keeps the choice across recomposition and across activity
            // recreation such as rotation. activateConsent seeds it only when nothing has been
            // saved yet.
            val chosen = rememberSaveable { mutableStateOf(activateConsent) }
            // MaterialTheme with its default arguments supplies the typography styles that the
            // texts below use.
            MaterialTheme {
                // Surface fills the screen and paints the theme's surface colour behind the
                // column.
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(
                        modifier = Modifier.fillMaxSize().padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp)
                    ) {
                        // The test tags on the title, the switch and the confirm button let UI
                        // tests find them.
                        Text(
                            text = stringResource(R.string.consent_title),
                            modifier = Modifier.testTag("consentTitle"),
                            style = MaterialTheme.typography.titleLarge
                        )
                        Text(text = stringResource(R.string.consent_message), style = MaterialTheme.typography.bodyLarge)
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            // weight(1f) gives the label the row width the switch leaves free,
                            // which pushes the switch to the row's end.
                            Text(text = stringResource(R.string.consent_switch_label), modifier = Modifier.weight(1f))
                            // Each toggle writes to the saved state, which recomposes the switch
                            // with its new checked value.
                            Switch(
                                checked = chosen.value,
                                onCheckedChange = { chosen.value = it },
                                modifier = Modifier.testTag("consentSwitch")
                            )
                        }
                        // setResult runs before finish so the result is delivered with the closing
                        // activity. With the switch off, for example, the caller gets RESULT_OK
                        // and ACTIVATE_CONSENT false. Leaving by back never reaches this call, so
                        // the caller gets the default RESULT_CANCELED.
                        Button(
                            onClick = {
                                activity.setResult(Activity.RESULT_OK, Intent().putExtra("ACTIVATE_CONSENT", chosen.value))
                                activity.finish()
                            },
                            modifier = Modifier.fillMaxWidth().testTag("consentConfirm")
                        ) {
                            // The button's only content is its label.
                            Text(text = stringResource(R.string.consent_confirm_cta))
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
