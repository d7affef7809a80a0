/*
 * Emits an OpenMoreReviews event carrying the current route id on the view model's event flow.
 */
package app.lorreren

import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel

class EmitRouteIdEvent(internal val viewModel: LorreRenSharedViewModel) {
    internal suspend fun run() {
        viewModel.eventFlow.emit(OpenMoreReviews(viewModel.routeArgs.routeId))
    }
}
