package app.surveys

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R

/**
 * The battery-optimisation sheet: the role of BatteryOptimizationBottomSheet in the merged
 * app/surveys/AppHelpersKt.java (out), in plain form: its title and description, its action button
 * ([onOptimize]) and the sheet's close ([onDismiss]); the sheet frame (BottomSheets.bottomSheet)
 * stands nowhere, so a plain column holds them.
 */
@Composable
fun BatteryOptimizationBottomSheet(
    modifier: Modifier = Modifier,
    onOptimize: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.battery_optimization_bottom_sheet_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.battery_optimization_bottom_sheet_description))
        Button(onClick = onOptimize, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.battery_optimization_bottom_sheet_button))
        }
        TextButton(onClick = onDismiss, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.s3_sheet_close))
        }
    }
}
