/*
 * Emits the ShowSheetEvent object on the view model's event flow from a suspending call.
 */
package app.completion

import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel

class ShowSheetEmitter(
    private val viewModel: TrackingEndBottomSheetViewModel,
) {
    suspend fun run() {
        viewModel.eventFlow.emit(ShowSheetEvent)
    }
}
