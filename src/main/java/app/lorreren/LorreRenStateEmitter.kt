/*
 * Turns a pending request for a selected route into one OpenMoreReviews event, clearing the
 * selection first and calling onEventEmitted only after the emit returns. Without a SelectedRoute
 * and a pending request, run does nothing.
 */
package app.lorreren

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel

class LorreRenStateEmitter(private val viewModel: LorreRenSharedViewModel) {
    suspend fun run() {
        val selected = viewModel.selectedItem.value
        if (selected is SelectedRoute) {
            val request = viewModel.pendingRequest.value
            if (request != null) {
                viewModel.selection.clear()
                viewModel.eventFlow.emit(OpenMoreReviews(viewModel.routeIdHolder.id, request.label, selected.route, request.source, request.options))
                viewModel.onEventEmitted()
            }
        }
    }
}
