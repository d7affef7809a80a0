package app.completion

import analytics.AppUtils
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel

class EndTrackingCoroutine(
    private val viewModel: TrackingEndBottomSheetViewModel,
    private val callback: (Any?) -> Unit,
    private val action: () -> Unit,
) {
    /**
     * Hands every viewModel event to a CompletionCollector built with this callback and action.
     */
    suspend fun run() {
        AppUtils.collectFlowWith(
            viewModel.events,
            CompletionCollector(callback, action, null),
        )
    }
}
