/*
 * Runs the tutorial's page timer. It first stores the A/B client's button type in the view model
 * state, then loops forever, waiting stepInMs between ticks. Each tick either moves the timer and
 * progress forward or turns to the next page. Ticks leave the state untouched while it is paused
 * or stopped. The loop ends only when the calling coroutine is cancelled.
 */
package app.tutorial

import com.torrodex.outdoor.onboarding.ui.tutorial.TutorialViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class CollectProgress (
    private val viewModel: TutorialViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val buttonType = viewModel.abTestClient.fetchButtonType()
        viewModel.state.update { it.copy(buttonsType = buttonType) }

        // stepInMs is read again before each wait, so a change to it in state takes effect on the
        // next tick.
        delay(viewModel.state.value.stepInMs.toLong())
        while (true) {
            viewModel.state.update { currentUiState ->
                when {
                    currentUiState.paused || currentUiState.stopped -> currentUiState
                    else -> {
                        val updated = currentUiState.timer + currentUiState.stepInMs
                        val nextPage = currentUiState.currentPage + 1
                        // For example, with stepInMs 100, pageDurationInMs 3000 and timer 2900,
                        // the sum reaches 3000, so the page advances unless this is the last page.
                        val hasNext =
                            nextPage < currentUiState.pageCount &&
                                    currentUiState.timer + currentUiState.stepInMs >= currentUiState.pageDurationInMs
                        val hasChange =
                            nextPage <= currentUiState.pageCount &&
                                    currentUiState.timer + currentUiState.stepInMs < currentUiState.pageDurationInMs
                        // On the last page, once the timer would reach the duration, neither flag
                        // is true and the state stays frozen while the loop keeps ticking.
                        when {
                            hasNext -> currentUiState.withPage(nextPage)
                            // With timer 1400, step 100 and duration 3000, this sets timer to 1500
                            // and progression to 0.5.
                            hasChange -> currentUiState.copy(
                                timer = updated,
                                progression = updated.toFloat() / currentUiState.pageDurationInMs
                            )
                            else -> currentUiState
                        }
                    }
                }
            }

            delay(viewModel.state.value.stepInMs.toLong())
        }
    }
}
