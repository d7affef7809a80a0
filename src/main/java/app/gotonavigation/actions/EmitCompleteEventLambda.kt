package app.gotonavigation.actions

import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Emits the [RouteStarted] event on the view model's event flow.
 */
class EmitCompleteEventLambda(
    private val viewModel: GoToNavigationViewModel
) {

    suspend operator fun invoke(coroutine: CoroutineScope) {
        // Emits the single RouteStarted object and suspends until the event flow accepts it.
        viewModel.eventFlow.emit(RouteStarted.instance)
    }
}
