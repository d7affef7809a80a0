package tutorial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.prompt.EndPromptType
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import com.torrodex.quechuafinder.R

/**
 * Plain form of the turn-by-turn navigation screen (`/navigation/home`, shown by
 * app.navigation.graph.NavScreenContent): the first commit names it but holds no body (its map,
 * off-route sheet and event handler stand in other versions). While the view model loads, a
 * progress shows; then the remaining and covered distance and time of the navigation. End hands
 * the manual end prompt to [onEndPrompt] (the end sheet opens); the GPS and permission buttons
 * open their sheets ([onGpsSettings], [onPermissionCatchup]); [onSummary] opens the summary and
 * [onClose] leaves the navigation. [sharedViewModel] is the section's shared view model.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
internal fun TutorialContent(
    sharedViewModel: NavigationSharedViewModel,
    onEndPrompt: (Any?) -> Unit,
    onSummary: () -> Unit,
    onGpsSettings: () -> Unit,
    onPermissionCatchup: () -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NavigationScreenViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    Column(modifier = modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        TextButton(onClick = onClose) { Text(stringResource(R.string.s3_back)) }
        if (state.isLoading) {
            CircularProgressIndicator()
        }
        val model = state.navigationUiModel
        model?.remainingDistance?.let { Text(stringResource(R.string.s3_navigation_remaining, it / 1000.0), style = MaterialTheme.typography.headlineSmall) }
        model?.remainingTime?.let { Text(stringResource(R.string.s3_summary_time, it.hours, it.minutes)) }
        model?.distance?.let { Text(stringResource(R.string.s3_summary_distance, it / 1000.0)) }
        model?.timeElapsed?.let { Text(stringResource(R.string.s3_summary_time, it.hours, it.minutes)) }
        Button(onClick = { onEndPrompt(EndPromptType.MANUAL_END_PROMPT) }, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.s3_navigation_end))
        }
        OutlinedButton(onClick = onGpsSettings, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.s3_gps_settings_open))
        }
        OutlinedButton(onClick = onPermissionCatchup, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.s3_location_permission))
        }
    }
}
