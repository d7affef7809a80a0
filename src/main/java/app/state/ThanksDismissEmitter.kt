package app.state

import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel

class ThanksDismissEmitter(
    private val model: ThanksBottomSheetViewModel,
) {
    /**
     * Puts stateFlow back to IdleState; callers run it inside a coroutine.
     */
    suspend fun emit() {
        model.stateFlow.emit(IdleState)
    }
}
