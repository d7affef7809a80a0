package app.gotonavigation.actions

import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the permission-failure event on the view model's event flow.
 */
class EmitStartEventLambda(
    private val viewModel: GoToNavigationViewModel
) {

    suspend operator fun invoke(coroutine: CoroutineScope) {
        // Always emits PERMISSION_FAILURE, whatever the route. Suspends until the event flow
        // accepts it.
        viewModel.eventFlow.emit(RouteEventDefault.third)
    }
}
