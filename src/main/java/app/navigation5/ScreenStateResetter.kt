/*
 * Returns the navigation screen to its idle state, then announces resumption.
 */
package app.navigation5

import app.navigation.ui.IdleNavigationState
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel

class ScreenStateResetter(private val viewModel: NavigationScreenViewModel) {
    suspend fun reset() {
        val stateFlow = viewModel.uiState

        while (true) {
            val previous = stateFlow.value

            val current = IdleNavigationState

            if (stateFlow.compareAndSet(previous, current)) {
                break
            }
        }

        // Emitted only after the idle state is committed, so collectors reacting to the event
        // already see the idle state.
        viewModel.events.emit(ResumptionEvent)
    }
}
