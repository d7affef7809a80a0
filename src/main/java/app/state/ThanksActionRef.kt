/*
 * Turns a ThanksBottomSheetViewModel action into a no-argument function. Kind 0 launches
 * ThanksRetryEmitter, and any other kind launches ThanksDismissEmitter, both in the view model's
 * scope.
 */
package app.state

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.create.ui.thanks.ThanksBottomSheetViewModel
import kotlinx.coroutines.launch

class ThanksActionRef(
    private val kind: Int,
    private val model: ThanksBottomSheetViewModel,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> model.viewModelScope.launch { ThanksRetryEmitter(model).emit() } // onUnderstand
            else -> model.viewModelScope.launch { ThanksDismissEmitter(model).emit() } // onClose
        }
    }

    /**
     * Same as invoke, and returns at once because the emission runs in the launched coroutine.
     */
    fun dispatchAction() {
        invoke()
    }
}
