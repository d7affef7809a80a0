package app.gotonavigation.actions

import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Loads the current route's value from the download repository and emits it to the collector.
 */
class CollectRouteFlowLambda(
    private val viewModel: GoToNavigationViewModel
) {

    suspend operator fun invoke(flowItem: FlowCollector<Any?>) {
        // Emits exactly one value per call: the isPersistent result for routeId as read at that
        // moment.
        flowItem.emit(viewModel.downloadRepository.isPersistent(viewModel.routeId))
    }
}
