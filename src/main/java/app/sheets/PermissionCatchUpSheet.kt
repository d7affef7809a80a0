package app.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.battery.SettingsLauncher
import com.torrodex.quechuafinder.R

/**
 * Plain form of the permission catch-up sheet (the location permission was refused: it leads to
 * the app's settings): the first commit names it but holds no body. Its button column is the role
 * of kind 5 of the merged app/flow3/ComposeScreenLambda.kt, lines with names mended: accept runs
 * [onAccept] then opens the app's details screen (SettingsLauncher), cancel runs [onCancel].
 */
@Composable
fun PermissionCatchUpSheet(onCancel: () -> Unit, onAccept: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.permission_catchup_title), style = MaterialTheme.typography.titleLarge)
        Text(stringResource(R.string.permission_catchup_description), style = MaterialTheme.typography.bodyLarge)
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            TextButton(onClick = SettingsLauncher(onAccept, context), modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.permission_catchup_accept_button_android))
            }
            OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(R.string.permission_catchup_cancel_button_android))
            }
        }
    }
}

/**
 * The permission catch-up sheet as the graph's destinations show it (app.navigation4.NavGraphRegistrar
 * kinds 4, 7, 9 and 15): one action closes it, whichever button is pressed.
 */
object DismissSheet {
    @Composable
    fun show(onDismiss: () -> Unit, modifier: Modifier = Modifier) {
        PermissionCatchUpSheet(onDismiss, onDismiss, modifier)
    }
}
