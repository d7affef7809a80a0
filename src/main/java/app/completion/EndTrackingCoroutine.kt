/*
 * Collects the view model's shared flow with collectLatest, passing each value to a
 * CompletionCollector built from the callback and action; a new value cancels the handling of the
 * previous one.
 */
package app.completion

import kotlinx.coroutines.flow.collectLatest
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel

class EndTrackingCoroutine(
    private val viewModel: TrackingEndBottomSheetViewModel,
    private val callback: (Any?) -> Unit,
    private val action: () -> Unit,
) {
    suspend fun run() {
        @Suppress("UNCHECKED_CAST")
        viewModel.sharedFlow.collectLatest(
            CompletionCollector(callback, action, null) as suspend (Any?) -> Unit,
        )
    }
}
