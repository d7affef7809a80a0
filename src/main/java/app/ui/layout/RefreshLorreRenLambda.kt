package app.ui.layout

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import kotlinx.coroutines.launch
import routeactions.EmitLorreRenEvent
import app.lorreren.RouteStateSyncCoroutine
import app.lorreren.ShowDownloadPromptAction

/**
 * Launches one of the route sheet view model's coroutines in its scope, then calls [onDone].
 */
class RefreshLorreRenLambda(
    private val viewModel: LorreRenSharedViewModel,
    private val onDone: () -> Unit,
    private val variant: Int,
) : () -> Unit {
    fun refreshAndExecute() {
        // In every branch onDone runs as soon as launch returns, without waiting for the
        // coroutine. Any variant other than 0 and 1 launches EmitLorreRenEvent.
        when (variant) {
            0 -> {
                // Launched in viewModelScope, so the coroutine is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch(block = RouteStateSyncCoroutine(viewModel, null))
                onDone()
            }
            1 -> {
                viewModel.viewModelScope.launch(block = ShowDownloadPromptAction(viewModel, null))
                onDone()
            }
            else -> {
                viewModel.viewModelScope.launch(block = EmitLorreRenEvent(viewModel, null))
                onDone()
            }
        }
    }

    override operator fun invoke() {
        refreshAndExecute()
    }
}
