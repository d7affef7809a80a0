package app.norlera

import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import app.logging.SdkUtils
import kotlinx.coroutines.launch

/**
 * Variant 1 emits CLOSE; every other variant launches publishing. Each call starts a new coroutine
 * in the view model scope.
 */
class NorleRaActionRef(private val variant: Int, private val receiver: NorleRaViewModel) : () -> Unit {

    fun invokeAction() {
        when (variant) {
            0 -> SdkUtils.getViewModelScope(receiver).launch(
                block = NorleRaPublishCoroutine(receiver)
            )

            1 -> SdkUtils.getViewModelScope(receiver).launch(
                block = NorleRaCloseCoroutine(receiver)
            )

            else -> SdkUtils.getViewModelScope(receiver).launch(
                block = NorleRaPublishCoroutine(receiver)
            )
        }
    }

    override fun invoke() {
        invokeAction()
    }
}
