/*
 * When run as a coroutine block, emits the CLOSE action on the view model's event flow so that
 * whatever collects it can react; the scope argument is unused.
 */
package app.norlera

import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import kotlinx.coroutines.CoroutineScope

class NorleRaCloseCoroutine(private val model: NorleRaViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val action = NorleRaAction.CLOSE
        model._eventFlow.emit(action)
    }
}
