/*
 * When run as a coroutine block, collects the view model's event flow and passes each event to a
 * ReviewEventCoroutine built from the three navigation callbacks.
 */
package app.norlera

import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.SharedFlow

class NorleRaObserveCoroutine(
    private val model: NorleRaViewModel,
    private val navigateToPublishSuccess: () -> Unit,
    private val navigateToGoBackHome: () -> Unit,
    private val navigateToExitWithoutPublish: () -> Unit
) : suspend (CoroutineScope) -> Unit {

    /**
     * collectLatest cancels any handler still running for an earlier event when a new one arrives.
     * The call keeps suspending for as long as collection continues.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        (model.eventFlow as SharedFlow<Any?>).collectLatest(
            ReviewEventCoroutine(
                navigateToPublishSuccess,
                navigateToGoBackHome,
                navigateToExitWithoutPublish, null
            ) as suspend (Any?) -> Unit
        )
    }
}
