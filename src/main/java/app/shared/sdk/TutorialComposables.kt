/*
 * Shows the onboarding tutorial's progress and its closing buttons, all driven by
 * TutorialViewModel. The view model's state is collected and redrawn on every new value. Its event
 * flow is handed to TutorialEventHandler, which reaches onOpenLogin and onOpenNext. Which buttons
 * appear depends on state.buttonsType. Each click launches its work in a coroutine scope tied to
 * this composition.
 */
package app.shared.sdk

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.abtest.ButtonsType
import app.tutorial.CompleteAndOpenLogin
import app.tutorial.CompleteAndOpenNext
import app.tutorial.OpenNext
import app.tutorial.TutorialEventHandler
import app.tutorial.TutorialSkipper
import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Plain form of the onboarding tutorial screen: the first commit names it (RouteComposableLambda
 * case 4) but holds no body. It shows the pager's progress (TutorialViewModel.state, ticked by
 * CollectProgress) and the end buttons the A/B test chose; the view model's events go to
 * [onOpenLogin] / [onOpenNext] through TutorialEventHandler.
 */
object TutorialComposables {

    /**
     * The unchecked casts below treat TutorialEventHandler and TutorialSkipper instances as
     * suspend function types, and this suppression covers them.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun TutorialScreen(
        onOpenLogin: () -> Unit,
        onOpenNext: () -> Unit,
        modifier: Modifier = Modifier,
        viewModel: TutorialViewModel = hiltViewModel(),
    ) {
        // Each new state value triggers a recomposition, which redraws the progress bar, the page
        // text and the choice of buttons.
        val state by viewModel.state.collectAsState()
        // Coroutines launched from the click handlers belong to this composition, so they are
        // cancelled when the screen leaves it.
        val scope = rememberCoroutineScope()
        // The effect is keyed on viewModel, so collection restarts only when a different view
        // model instance is passed. Because collectLatest is used, a new event cancels the
        // handling of the previous one if that handling is still suspended.
        LaunchedEffect(viewModel) {
            viewModel.eventFlow.collectLatest(TutorialEventHandler(onOpenLogin, onOpenNext, null) as suspend (Any?) -> Unit)
        }
        Column(
            modifier = modifier.padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The progress is the fraction of all pages completed, counting the current page's
            // partial progression. For example, currentPage 1 with progression 0.5 and pageCount 4
            // gives (1 + 0.5) / 4 = 0.375.
            LinearProgressIndicator(
                progress = { (state.currentPage + state.progression) / state.pageCount },
                modifier = Modifier.fillMaxWidth()
            )
            // The page number has 1 added, so currentPage 0 of pageCount 3 reads as page 1 of 3.
            Text(
                text = stringResource(R.string.tutorial_page_indicator, state.currentPage + 1, state.pageCount),
                style = MaterialTheme.typography.titleLarge
            )
            // This when is a statement, so a buttonsType without a branch here would show no
            // buttons.
            when (state.buttonsType) {
                ButtonsType.EXPLORE -> Button(
                    onClick = { scope.launch { CompleteAndOpenNext(viewModel)() } },
                    modifier = Modifier.fillMaxWidth()
                ) { Text(stringResource(R.string.onboarding_explore_button)) }
                ButtonsType.LOGIN_OR_SKIP -> {
                    Button(
                        onClick = { scope.launch { CompleteAndOpenLogin(viewModel)() } },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.tutorial_login_button)) }
                    // Skip launches two separate coroutines, and neither waits for the other to
                    // finish.
                    TextButton(
                        onClick = {
                            scope.launch(block = TutorialSkipper(viewModel, null) as suspend CoroutineScope.() -> Unit)
                            scope.launch { OpenNext(viewModel)() }
                        },
                        modifier = Modifier.fillMaxWidth()
                    ) { Text(stringResource(R.string.tutorial_skip_button)) }
                }
            }
        }
    }
}
