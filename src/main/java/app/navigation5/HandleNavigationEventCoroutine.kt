/*
 * Maps each tracking status to view model work: most statuses refresh guidance, some also emit a
 * UI event, and STOPPED resets guidance to the no-op state instead of refreshing it.
 */
package app.navigation5

import app.navigation.ui.NoopNavigationState
import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import guidance.TrackingStatus

/**
 * Handles state transitions and emits UI events.
 */
suspend fun handleNavigationEventCoroutine(
    event: TrackingStatus,
    viewModel: NavigationScreenViewModel,
) {
    when (event) {
        TrackingStatus.ARRIVED -> {
            viewModel.updateGuidance()
        }

        // The off-route event is emitted before guidance is refreshed; TRACKING below does the
        // reverse.
        TrackingStatus.OFF_ROUTE -> {
            viewModel.events.emit(NavigationUiEventType.OFF_ROUTE)
            viewModel.updateGuidance()
        }

        TrackingStatus.TRACKING -> {
            viewModel.updateGuidance()
            viewModel.events.emit(NavigationUiEventType.ROUTE_TRACKING)
        }

        TrackingStatus.STOPPED -> {
            viewModel.guidanceState.emit(NoopNavigationState)
        }

        TrackingStatus.NAVIGATING -> {
            viewModel.updateGuidance()
        }
    }
}
