package app.collect

import app.gotonavigation.actions.GoToNavigationUiState
import app.gotonavigation.actions.LocationState
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * The go-to-navigation screen's role of SuspendingCollector (its case 8): each location state that
 * arrives becomes the screen's state, the other fields read from the view model ([context]), and
 * is emitted to [target] (the downstream collector).
 */
class GoToNavigationStateCollector(
    val target: Any?,
    val context: Any?,
) : FlowCollector<Any> {

    override suspend fun emit(value: Any) {
                // The incoming value becomes locationRequired. All other fields are read from the
                // view model when the value arrives.
                val beginSourcesFromDestination = value as LocationState
                val goToNavigationViewModel = context as GoToNavigationViewModel
                val suspendLambda5 = target as FlowCollector<Any>
                suspendLambda5.emit(
                    GoToNavigationUiState(
                        goToNavigationViewModel.routeId,
                        goToNavigationViewModel.routeGeometry,
                        goToNavigationViewModel.departure,
                        goToNavigationViewModel.startingLocationCity,
                        goToNavigationViewModel.startingLocationAddress,
                        beginSourcesFromDestination
                    )
                )
    }
}
