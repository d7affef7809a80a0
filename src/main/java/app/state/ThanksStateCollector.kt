/*
 * Collects thanksFlow with collectLatest, passing each value to an ActionCoroutine that holds
 * onDismiss. A newer value cancels unfinished handling of the previous one.
 */
package app.state

import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel
import kotlinx.coroutines.flow.collectLatest

class ThanksStateCollector(
    private val model: ThanksBottomSheetViewModel,
    private val onDismiss: () -> Unit,
) {
    suspend fun collect() {
        model.thanksFlow.collectLatest(
            ActionCoroutine(onDismiss, null) as suspend (Any?) -> Unit,
        )
    }
}
