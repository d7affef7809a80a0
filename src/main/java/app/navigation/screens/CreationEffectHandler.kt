/*
 * Turns one clicked creation into at most one navigation or message event on the view model's
 * creationsEvents, chosen by the creation's status. Statuses outside the listed cases emit
 * nothing, because the when has no else branch.
 */
package app.navigation.screens

import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import kotlinx.coroutines.CoroutineScope
import creation.CreationUiModel
import app.preview.ComposableKeys
import app.preview.SourceHolder

/** Emits the event that matches the clicked creation's status. */
class CreationEffectHandler(val viewModel: CreationsViewModel, val item: CreationUiModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.creationsEvents
        val creation = item
        when (creation.status) {
            is SourceHolder -> {
                // A SourceHolder status opens the route by its id, and a creation without an id
                // gets the missing-id message instead.
                val id = creation.id
                if (id != null) {
                    flow.emit(OpenRoute(id))
                } else {
                    flow.emit(CreationEffectEvent.ShowMissingId)
                }
            }
            ComposableKeys.INSTANCE_E -> {
                flow.emit(CreationEffectEvent.ShowUnsupported)
            }
            ComposableKeys.INSTANCE_A, ComposableKeys.INSTANCE_C -> {
                // Statuses A and C navigate by completion id converted to Long, so a completion id
                // of 42 yields GoToSolriZo(42). A null completion id emits nothing at all.
                val routeId = creation.completionId
                if (routeId != null) {
                    val longValue = routeId.toLong()
                    flow.emit(GoToSolriZo(longValue))
                }
            }
            ComposableKeys.INSTANCE_D -> {
                flow.emit(CreationEffectEvent.ShowUploading)
            }
            ComposableKeys.INSTANCE_B -> {
                flow.emit(CreationEffectEvent.ShowFailed)
            }
        }
    }
}
