package app.state

import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel

class ThanksDismissEmitter(
    private val model: ThanksBottomSheetViewModel,
) {
    /**
     * Puts thanksEvents back to IdleState; callers run it inside a coroutine.
     */
    suspend fun emit() {
        model.thanksEvents.emit(IdleState.INSTANCE)
    }
}
