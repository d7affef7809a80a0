package app.completion.sheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.torrodex.outdoor.create.ui.completion.sportbottomsheet.CompletionSportBottomSheetViewModel
import com.torrodex.quechuafinder.R
import solrizo.SportType

/**
 * Plain form of the completion's sport sheet (`/create/completion/{completionId}/sport`): the
 * first commit's CompletionBottomSheet over the sport view model (app/ui/util/AppHelpers.kt, out)
 * is Compose-compiler output whose content (SportBottomSheetContent, SportSheetUiState) no file
 * holds. It lists the sports, the creation's own marked; a sport picked is saved
 * (ViewModelEventHandler, the view model's onApplied) and, once saved, the view model's event closes
 * the sheet through [hideSheet] (SelectionObserver, the first commit's hide-sheet effect).
 */
@Composable
fun CompletionSportBottomSheet(
    hideSheet: () -> Unit,
    modifier: Modifier = Modifier,
    model: CompletionSportBottomSheetViewModel = hiltViewModel(),
) {
    val uiState by model.uiState.collectAsState()
    val selected = (uiState as CompletionSportBottomSheetUiState).selectedSportTypeUiModel
    LaunchedEffect(model) {
        SelectionObserver(model, hideSheet).observe()
    }
    val onApplied = ViewModelEventHandler(model)
    Column(
        modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(stringResource(R.string.rec_completion_sport), style = MaterialTheme.typography.titleLarge)
        for (sport in SportType.values()) {
            OutlinedButton(onClick = { onApplied(sport) }, modifier = Modifier.fillMaxWidth()) {
                Text(if (sport == selected) "✓ ${sport.name}" else sport.name)
            }
        }
    }
}
