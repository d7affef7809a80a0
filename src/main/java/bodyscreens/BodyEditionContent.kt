/*
 * Builds the body measurement edition screen as a (Composer, Int) -> Unit object, so it can stand
 * wherever a composable lambda of that shape is expected; its body runs through invokeComposable.
 * The typed text lives in saveable state seeded from the existing measurement. The view model
 * comes from the activity's lazy viewModel. Its error and saving values drive the error line and
 * the button's enabled state. Save hands the trimmed text to viewModel.save, together with a
 * callback that sets RESULT_OK and finishes the activity.
 */
package bodyscreens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import bodymodel.BodyMeasurementItem
import bodymodel.BodyReferential
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.body.ui.BodyEditionActivity
import baseactivity.AccountTopBar

/**
 * Content of the body measurement edition screen: the referential's label, its illustration
 * [imageRes] when given, a field holding the member's current value ([item], empty when none) and
 * a save action that sends the value and closes the screen with RESULT_OK.
 * [kind] is the screen's index among the account screens.
 */
class BodyEditionContent(
    private val referential: BodyReferential,
    private val activity: BodyEditionActivity,
    private val item: BodyMeasurementItem?,
    private val imageRes: Int,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The composer and changed flags pass straight through, so the lambda composes as part of the
     * caller's composition.
     */
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            // Reading Lazy.value creates the view model on first access and returns that same
            // instance on every later recomposition.
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<BodyEditionViewModel>).value
            // rememberSaveable keeps the typed text across recompositions and configuration
            // changes. When there is no item, orEmpty gives "", so the field starts blank.
            val value = rememberSaveable { mutableStateOf(item?.value.orEmpty()) }
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, referential.label)
                        // Zero means no illustration, and no Image is composed. Any other value is
                        // used as a drawable resource id.
                        if (imageRes != 0) {
                            Image(painter = painterResource(imageRes), contentDescription = referential.label)
                        }
                        OutlinedTextField(
                            value = value.value,
                            onValueChange = { value.value = it },
                            suffix = { Text(text = referential.unit) },
                            singleLine = true,
                            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("bodyValue")
                        )
                        // The line appears whenever the view model's error is non-null. It always
                        // shows the same fixed message, whatever the error holds.
                        if (viewModel.error.value != null) {
                            Text(
                                text = stringResource(R.string.body_measurements_error),
                                modifier = Modifier.padding(horizontal = 16.dp).testTag("bodyError")
                            )
                        }
                        // The value is trimmed before saving, so " 72 " is sent as "72". The
                        // button is enabled only when the text is not blank and no save is
                        // running, so a field holding only spaces keeps it disabled.
                        Button(
                            onClick = {
                                viewModel.save(referential, value.value.trim()) {
                                    // This runs only when the view model invokes the callback, so
                                    // the screen closes after a save the view model reports as
                                    // done.
                                    activity.setResult(Activity.RESULT_OK)
                                    activity.finish()
                                }
                            },
                            enabled = value.value.isNotBlank() && !viewModel.saving.value,
                            modifier = Modifier.fillMaxWidth().padding(16.dp).testTag("bodySave")
                        ) {
                            Text(text = stringResource(R.string.body_measurement_save))
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
