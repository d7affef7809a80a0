package app.navigation5

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.navigation.ui.NavigationSharedViewModel
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.navigation.ui.IdleNavigationState
import app.navigation.graph.SyncSelectedSettingsCoroutine

/**
 * Action working on the current route id of the shared view model.
 *
 * [mode] 0 stores the route id, launches [SyncSelectedSettingsCoroutine] on the shared
 * view model and resets the screen state to [IdleNavigationState]; any other [mode]
 * launches [LoadNavigationCoroutine] for the route id on the screen view model.
 */
class DismissAction(
    private val mode: Int,
    private val screenViewModel: NavigationScreenViewModel,
    private val sharedViewModel: NavigationSharedViewModel,
) : () -> Unit {
    override fun invoke() {
        if (mode == 0) {
            // The route id is read when invoked, not when the action is built, so the latest route
            // is used.
            val id = sharedViewModel.routeState().id
            sharedViewModel.routeIdStore.set(id)
            // Sync runs asynchronously; the screen is reset to idle without waiting for it.
            sharedViewModel.viewModelScope.launch(
                block = SyncSelectedSettingsCoroutine(sharedViewModel, null),
            )
            screenViewModel.uiState.update { IdleNavigationState }
        } else {
            val id = sharedViewModel.routeState().id
            // Load runs in the screen view model's scope and is cancelled when that view model is
            // cleared.
            screenViewModel.viewModelScope.launch(
                block = LoadNavigationCoroutine(screenViewModel, id, sharedViewModel.timeout, null),
            )
        }
    }
}
