/*
 * A no-argument callable that launches a coroutine in the view model's scope on each invoke: kind
 * 0 emits the show-sheet event, and any other kind runs the auto-end scheduling.
 */
package app.completion

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.create.ui.tracking.end.TrackingEndBottomSheetViewModel
import kotlinx.coroutines.launch

class SheetActionReference(
    private val kind: Int,
    private val model: TrackingEndBottomSheetViewModel,
) : () -> Unit {
    private fun dispatchAction() {
        when (kind) {
            0 -> model.viewModelScope.launch { ShowSheetEmitter(model).run() }
            else -> model.viewModelScope.launch { AutoEndDelayEmitter(model).run() }
        }
    }

    override fun invoke() {
        dispatchAction()
    }
}
