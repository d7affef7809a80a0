/*
 * Sends IdleState into the view model's thanksEvents, suspending as long as that emit does.
 */
package app.state

import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel

class ThanksRetryEmitter(
    private val model: ThanksBottomSheetViewModel,
) {
    suspend fun emit() {
        model.thanksEvents.emit(IdleState.INSTANCE)
    }
}
