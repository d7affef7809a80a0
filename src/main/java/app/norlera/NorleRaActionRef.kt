/*
 * Launches either the publish or the close coroutine in the view model's viewModelScope, chosen by
 * the variant fixed at construction. invoke only delegates to invokeAction.
 */
package app.norlera

import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class NorleRaActionRef(private val variant: Int, private val receiver: NorleRaViewModel) : () -> Unit {

    fun invokeAction() {
        // Only variant 1 closes; 0 and every other value, for example 7, publish.
        when (variant) {
            0 -> receiver.viewModelScope.launch(
                block = NorleRaPublishCoroutine(receiver)
            )

            1 -> receiver.viewModelScope.launch(
                block = NorleRaCloseCoroutine(receiver)
            )

            else -> receiver.viewModelScope.launch(
                block = NorleRaPublishCoroutine(receiver)
            )
        }
    }

    override fun invoke() {
        invokeAction()
    }
}
