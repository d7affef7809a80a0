/*
 * Shows a sheet that asks the user to turn on location. HideSheetButton supplies the actions and
 * GpsSettingsSheet draws a padded column with a title, a subtitle and the confirm and dismiss
 * buttons. Confirm opens the system location settings and then hides the sheet, while dismiss only
 * hides it. Neither composable keeps any state of its own.
 */
package app.sheets

import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.battery.BottomSheetContent
import com.torrodex.quechuafinder.R

/**
 * The GPS settings sheet: HideSheetButton and GpsSettingsSheet, copied from the merged
 * app/ui/ComposableUtilsKt.kt (out). Its frame (SportTypeItemSheet) stands nowhere, so it is a plain
 * column; its buttons (GpsSettingsSheetActions) are kind 0 of app/battery/BottomSheetContent.kt.
 */
@Composable
fun HideSheetButton(modifier: Modifier = Modifier, hideSheet: () -> Unit) {
    // The context is read here, during composition, because the onConfirm lambda runs later in a
    // click handler, where LocalContext cannot be read.
    val context = LocalContext.current
    // The settings activity is started before hideSheet runs, so the launch still uses the context
    // captured above.
    GpsSettingsSheet(
        modifier = modifier,
        onConfirm = {
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            hideSheet()
        },
        onDismiss = hideSheet,
    )
}

/**
 * Both callbacks default to no-ops, so a caller that passes neither gets buttons that do nothing.
 */
@Composable
fun GpsSettingsSheet(
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
) {
    Column(modifier = modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(stringResource(R.string.route_sheet_gps_settings_bottom_sheet_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.route_sheet_gps_settings_bottom_sheet_subtitle))
        // onConfirm and onDismiss are passed straight through, so which button does what is
        // decided by the caller.
        BottomSheetContent(onConfirm = onConfirm, onDismiss = onDismiss, kind = 0).Content()
    }
}
