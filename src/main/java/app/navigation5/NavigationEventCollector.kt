/*
 * Maps each navigation event to one reaction: a localized snackbar, an end prompt through
 * onPrompt, the resumption prompt type set on the shared view model, a coroutine launched on the
 * shared view model, or a plain callback. Because collect suspends, a caller that collects in a
 * loop handles one event at a time, in order.
 */
package app.navigation5

import android.content.Context
import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.launch
import app.prompt.EndPromptType
import app.navigation.graph.FetchLastActivityCoroutine
import app.navigation.graph.LoadLastActivityTimeCoroutine
import app.stats.HapticSnackbarController

/**
 * Dispatches a single navigation event to the matching prompt, snackbar,
 * shared-view-model coroutine or callback.
 */
class NavigationEventCollector(
    private val snackbarHost: HapticSnackbarController,
    private val context: Context,
    private val onResumed: () -> Unit,
    private val onPrompt: (EndPromptType) -> Unit,
    private val sharedViewModel: NavigationSharedViewModel,
    private val onRouteResumed: () -> Unit,
    private val onRetry: () -> Unit,
    private val onExit: () -> Unit,
) {
    suspend fun collect(event: NavigationEvent) {
        when (event) {
            // onResumed is called only after showSnackbar has returned.
            FinalState.GenericError -> {
                val msg = context.getString(
                    R.string.default_generic_error_message_android
                )
                snackbarHost.showSnackbar(msg)
                onResumed()
            }

            FinalState.AutomaticEnd -> onPrompt(
                EndPromptType.AUTOMATIC_END_PROMPT
            )

            FinalState.ManualEnd -> onPrompt(
                EndPromptType.MANUAL_END_PROMPT
            )

            is ResumptionEvent -> {
                // The prompt type is stored before onRouteResumed runs, so the callback already
                // sees RESUMPTION_POPUP.
                sharedViewModel.setEndPromptType(
                    EndPromptType.RESUMPTION_POPUP
                )
                onRouteResumed()
            }

            FinalState.OnTrack -> {
                val msg = context.getString(
                    R.string.navigation_on_track
                )
                snackbarHost.showSnackbar(msg)
            }

            FinalState.LoadLastActivityTime -> {
                // This branch and the next one only launch work in the shared view model's scope
                // and return at once. Their coroutines are not awaited and keep running after this
                // call.
                sharedViewModel.viewModelScope.launch(
                    block = LoadLastActivityTimeCoroutine(sharedViewModel, null)
                )
            }

            FinalState.FetchLastActivity -> {
                sharedViewModel.viewModelScope.launch(
                    block = FetchLastActivityCoroutine(sharedViewModel, null)
                )
            }

            FinalState.VolumeTooLow -> {
                val msg = context.getString(
                    R.string.navigation_volume_too_low
                )
                // Unlike the other two messages, this one goes through showSnackbarAsync and
                // passes 400L as its second argument.
                snackbarHost.showSnackbarAsync(
                    msg,
                    (400L),
                )
            }

            // Retry and Exit only forward to their callbacks. The collector keeps no state between
            // events.
            FinalState.Retry -> onRetry()
            FinalState.Exit -> onExit()
        }
    }
}
