package app.gotonavigation.actions

import app.location6.LocationSource
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel

class RouteRecalcChecker(private val viewModel: GoToNavigationViewModel) {
    suspend fun recheck() {
        // Both casts need navigationState to hold a GoToNavigationUiState, or they throw
        // ClassCastException.
        val locationSource = viewModel.navigationLauncher
            .openExternalNavigation(
                (viewModel.navigationState.value as GoToNavigationUiState).departure.latitude,
                (viewModel.navigationState.value as GoToNavigationUiState).departure.longitude
            )
        // Any other source does nothing.
        if (locationSource == LocationSource.PRIMARY) {
            viewModel.events.emit(RouteEventDefault.PRIMARY)
        } else if (locationSource == LocationSource.SECONDARY) {
            viewModel.navigator.navigateBack()
        }
    }
}
