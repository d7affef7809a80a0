package app.navigation5

import android.content.Context
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import kotlinx.coroutines.flow.collect
import app.prompt.EndPromptType
import app.stats.HapticSnackbarController

/**
 * Collects the screen view model's events and hands each one to a
 * [NavigationEventCollector].
 */
class NavigationFlowCollector(
    private val viewModel: NavigationScreenViewModel,
    private val snackbarHost: HapticSnackbarController,
    private val context: Context,
    private val onResumed: () -> Unit,
    private val onPrompt: (EndPromptType) -> Unit,
    private val sharedViewModel: NavigationSharedViewModel,
    private val onRouteResumed: () -> Unit,
    private val onRetry: () -> Unit,
    private val onExit: () -> Unit,
) {
    /**
     * Suspends for as long as the events flow is collected; it returns only if that flow
     * completes, so cancel the calling coroutine to stop.
     */
    suspend fun run() {
        val eventCollector = NavigationEventCollector(
            snackbarHost = snackbarHost,
            context = context,
            onResumed = onResumed,
            onPrompt = onPrompt,
            sharedViewModel = sharedViewModel,
            onRouteResumed = onRouteResumed,
            onRetry = onRetry,
            onExit = onExit,
        )
        // Events are handled in order; each one, e.g. a snackbar and the onResumed after it,
        // finishes before the next is taken.
        viewModel.events.collect { event -> eventCollector.collect(event) }
    }
}
