/*
 * Wraps one of several fixed actions as a no-argument callback, with the action chosen by an
 * integer kind fixed at construction. The receiver is cast to the type that kind needs on every
 * call, so a receiver of the wrong type makes invoke throw ClassCastException.
 */
package app.navigation5

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import kotlinx.coroutines.launch
import app.navigation2.CameraState

/**
 * Bound function reference usable wherever a `() -> Unit` is expected.
 * [kind] 0 acts on a [CameraState]; every other kind acts on a [NavigationScreenViewModel].
 */
class ActionReference(
    private val kind: Int,
    private val receiver: Any,
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                // updateToPrevious: copies the previous state into the current one
                val cameraState = receiver as CameraState
                // The previous value is read once. A null previous leaves the current state
                // unchanged rather than clearing it.
                val previous = cameraState.previousState.value
                if (previous != null) {
                    cameraState.currentState.value = previous
                }
            }
            1 -> {
                // abortNavigationResumption
                val viewModel = receiver as NavigationScreenViewModel
                // Launching in viewModelScope makes invoke return at once. The coroutine is
                // cancelled when the view model is cleared.
                viewModel.viewModelScope.launch(block = AbortNavigationResumptionCoroutine(viewModel, null))
            }
            2 -> (receiver as NavigationScreenViewModel).dismissOffRouteBottomSheet()
            3 -> {
                // onAirplaneMode
                val viewModel = receiver as NavigationScreenViewModel
                viewModel.viewModelScope.launch(block = AirplaneModeCoroutine(viewModel, null))
            }
            4 -> {
                // onPermissionFailure
                val viewModel = receiver as NavigationScreenViewModel
                viewModel.viewModelScope.launch(block = PermissionFailureCoroutine(viewModel, null))
            }
            else -> {
                // onAirplaneMode
                val viewModel = receiver as NavigationScreenViewModel
                // Any kind outside 0 to 4, negative ones included, falls back to the same
                // airplane-mode launch as kind 3.
                viewModel.viewModelScope.launch(block = AirplaneModeCoroutine(viewModel, null))
            }
        }
    }
}
