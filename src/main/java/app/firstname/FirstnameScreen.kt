/*
 * Builds the first-name form from the view model's state flow. The field, error text, spinner and
 * button all derive from the latest state. Input leaves through two handlers over the same view
 * model. Two launched effects do the side work: one collects navigation actions and the other
 * reports the screen view.
 */
package app.firstname

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.stats.HapticSnackbarComposables
import com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import validation.FirstnameValidity

/**
 * Plain form of the first-name screen shown after login (`<route>/login/firstname`): the first
 * commit names it (the login graph's second destination) but holds no body. Edits and the finish
 * button go through FirstnameInputHandler (mode 0 edits, 1 submits); the view model's navigation
 * actions open the next step ([onOpenNext]) or show the error snackbar (CollectFirstnameCoroutine).
 * On show the login plans get the screen view (FirstnameSubmitCoroutine).
 */
@Composable
fun FirstnameScreen(
    onOpenNext: () -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FirstnameViewModel = hiltViewModel(),
) {
    val state by viewModel.uiState.collectAsState()
    // remember keyed on viewModel keeps the same handler objects across recompositions and builds
    // new ones only if the view model changes.
    val onEdit = remember(viewModel) { FirstnameInputHandler(0, viewModel) }
    val onSubmit = remember(viewModel) { FirstnameInputHandler(1, viewModel) }
    val snackbarController = HapticSnackbarComposables.localHapticSnackbar.current
    // The message is resolved here because stringResource only runs in composition, so the
    // coroutine receives finished text.
    val errorMessage = stringResource(R.string.default_generic_error_message_android)
    // Keyed on viewModel, this collection is cancelled and restarted only when the view model
    // changes, not on each state update.
    LaunchedEffect(viewModel, block = CollectFirstnameCoroutine(viewModel, onOpenNext, snackbarController, errorMessage))
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(Unit, block = FirstnameSubmitCoroutine(viewModel, null) as suspend CoroutineScope.() -> Unit)
    Column(
        modifier = modifier.padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Text(stringResource(R.string.firstname_title), style = MaterialTheme.typography.titleLarge)
        OutlinedTextField(
            value = state.firstname,
            onValueChange = onEdit,
            label = { Text(stringResource(R.string.firstname_label)) },
            isError = state.firstnameValidity == FirstnameValidity.ERROR_INVALID,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
        // The field's isError and this message share one test, so the error outline and the text
        // appear together.
        if (state.firstnameValidity == FirstnameValidity.ERROR_INVALID) {
            Text(stringResource(R.string.firstname_error_invalid), color = MaterialTheme.colorScheme.error)
        }
        if (state.loading) {
            CircularProgressIndicator()
        }
        // The button is disabled while state.loading is true, so a second tap cannot submit again
        // during loading. A tap submits the field's current text.
        Button(
            onClick = { onSubmit(state.firstname) },
            enabled = state.finishButtonEnabled && !state.loading,
            modifier = Modifier.fillMaxWidth()
        ) { Text(stringResource(R.string.firstname_submit_button)) }
    }
}
