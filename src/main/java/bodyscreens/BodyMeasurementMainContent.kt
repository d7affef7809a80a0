/*
 * Builds the body measurements list as a (Composer, Int) -> Unit object whose body runs through
 * invokeComposable. It reads measurements and error from the activity's lazily created view model.
 * Each referential is listed with the stored value whose key is that referential's id. A tap
 * starts BodyEditionActivity through the activity's resultLauncher, passing the referential and,
 * when present, the member's measurement as parcelable extras. An error shows a message and a
 * retry that calls viewModel.load again.
 */
package bodyscreens

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import baseactivity.invokeComposable
import com.torrodex.membersdk.R
import com.torrodex.membersdk.account.body.ui.BodyEditionActivity
import com.torrodex.membersdk.account.body.ui.BodyMeasurementMainActivity
import baseactivity.AccountTopBar

/**
 * Content of the body measurements main screen: each referential with the member's value (or
 * "not set"); a tap opens its edition, whose saved result reloads the list.
 * [kind] is the screen's index among the account screens.
 */
class BodyMeasurementMainContent(
    private val activity: BodyMeasurementMainActivity,
    private val kind: Int,
) : (Composer, Int) -> Unit {
    /**
     * The composer and changed flags pass straight through to the composable body.
     */
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            @Suppress("UNCHECKED_CAST")
            val viewModel = (activity.viewModel as Lazy<BodyMeasurementViewModel>).value
            // The value can be null. While it is, the list below composes nothing and only the top
            // bar and any error show.
            val loaded = viewModel.measurements.value
            val error = viewModel.error.value
            MaterialTheme {
                Surface(modifier = Modifier.fillMaxSize()) {
                    Column(modifier = Modifier.fillMaxSize()) {
                        AccountTopBar(activity, stringResource(R.string.body_measurements_title))
                        // The error block and the list are independent. If an error is set while
                        // earlier measurements are still held, both are shown.
                        if (error != null) {
                            Text(
                                text = stringResource(R.string.body_measurements_error),
                                modifier = Modifier.padding(16.dp).testTag("bodyError")
                            )
                            // Retry only calls load. The screen then redraws from whatever
                            // measurements and error hold afterwards.
                            TextButton(onClick = { viewModel.load() }) {
                                Text(text = stringResource(R.string.body_measurements_retry))
                            }
                        }
                        // The measurements map is keyed by referential id. With referentials for
                        // height and weight and only weight's id in the map, height gets a null
                        // item and shows the not-set text.
                        loaded?.referentials?.forEach { referential ->
                            val item = loaded.measurements[referential.id]
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .clickable {
                                        // The extra keys must match the ones BodyEditionActivity
                                        // reads. The measurement extra is left out when there is
                                        // no item, so the edition field starts empty.
                                        val intent = Intent(activity, BodyEditionActivity::class.java)
                                            .putExtra("REFERENTIAL_ITEM", referential)
                                        if (item != null) intent.putExtra("BODY_MEASUREMENT_ITEM", item)
                                        // Launching through resultLauncher rather than
                                        // startActivity lets the activity receive the result the
                                        // edition screen sets.
                                        activity.resultLauncher.launch(intent)
                                    }
                                    .padding(16.dp)
                                    .testTag("bodyRow" + referential.id)
                            ) {
                                // weight(1f) takes the leftover width, pushing the value text to
                                // the row's end.
                                Text(text = referential.label, modifier = Modifier.weight(1f))
                                // A value of "72" with unit "kg" is shown as "72 kg".
                                Text(
                                    text = if (item != null) item.value + " " + referential.unit
                                    else stringResource(R.string.body_measurement_not_set)
                                )
                            }
                        }
                    }
                }
            }
        }, composer, changed)
    }
}
