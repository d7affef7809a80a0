/*
 * Asks the navigation handler to open external navigation at the departure point of the current UI
 * state, then acts on the location source it returns: primary emits the first default route event,
 * secondary calls onBack, and any other result does nothing.
 */
package app.gotonavigation.actions

import app.location6.LocationSource
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel

class RouteRecalcChecker(private val viewModel: GoToNavigationViewModel, private val onBack: () -> Unit) {
    suspend fun recheck() {
        // The navigation state must hold a GoToNavigationUiState here; any other value makes the
        // cast throw.
        val locationSource = viewModel.goToNavigationHandler
            .openExternalNavigation(
                (viewModel.navigationState.value as GoToNavigationUiState).departure.latitude,
                (viewModel.navigationState.value as GoToNavigationUiState).departure.longitude
            )
        if (locationSource == LocationSource.primary) {
            viewModel.eventFlow.emit(RouteEventDefault.first)
        } else if (locationSource == LocationSource.secondary) {
            onBack()
        }
    }
}
