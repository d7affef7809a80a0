package review

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.navigation.endsheet.EndSheetRefreshAction
import app.navigation.endsheet.EndSheetStateCollector
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.end.NavigationEndBottomSheetViewModel
import com.torrodex.quechuafinder.R

/**
 * Plain form of the end-of-navigation sheet (/navigation/end-bottom-sheet?FROM={from}, shown by
 * app.navigation.graph.NavDestinationContent mode 1): the first commit names it
 * (NavigationScreens.NavigationEndBottomSheet) but holds no body. Its buttons are the role of kind
 * 11 of the merged app/flow3/ComposeScreenLambda.kt: ending (EndSheetRefreshAction emits Dismissed;
 * EndSheetStateCollector then ends the session through the shared view model and runs [onClose])
 * and the abort button, which runs [onNavigate] (the sheet closes, the navigation goes on).
 */
@Composable
internal fun ReviewSheet(
    sharedViewModel: NavigationSharedViewModel,
    onClose: () -> Unit,
    onNavigate: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: NavigationEndBottomSheetViewModel = hiltViewModel(),
) {
    val uiState = viewModel.uiState.collectAsState()
    LaunchedEffect(viewModel, sharedViewModel) {
        EndSheetStateCollector(viewModel, sharedViewModel, onClose, uiState).collect()
    }
    Column(modifier = modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(R.string.navigation_end_bottom_sheet_title), style = MaterialTheme.typography.titleLarge)
        TextButton(onClick = EndSheetRefreshAction(viewModel), modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.navigation_end_bottom_sheet_end_button_label))
        }
        OutlinedButton(onClick = onNavigate, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.navigation_end_bottom_sheet_abort_button_label))
        }
    }
}
