package app.gotonavigation.actions

import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits a [GpsEnabled] event for the current route on the view model's event flow.
 */
class EmitRouteEventLambda(
    private val viewModel: GoToNavigationViewModel
) {

    suspend operator fun invoke(coroutine: CoroutineScope) {
        // Suspends until events accepts the value. routeId is read when this runs, not at
        // construction.
        viewModel.eventFlow.emit(GpsEnabled(viewModel.routeId))
    }
}
