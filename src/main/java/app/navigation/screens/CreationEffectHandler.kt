package app.navigation.screens

import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import app.profile.settings.CoroutineScope
import creation.CreationUiModel
import app.preview.ComposableKeys
import app.preview.SourceHolder

/** Emits the event that matches the clicked creation's status. */
class CreationEffectHandler(val viewModel: CreationsViewModel, val item: CreationUiModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.creationsEvents
        val creation = item
        // Statuses not listed here emit nothing.
        when (creation.status) {
            is SourceHolder -> {
                val id = creation.id
                // A SourceHolder without an id emits ShowMissingId instead of a HapticEvent.
                if (id != null) {
                    flow.emit(HapticEvent(id))
                } else {
                    flow.emit(CreationEffectEvent.ShowMissingId)
                }
            }
            ComposableKeys.Unsupported -> {
                flow.emit(CreationEffectEvent.ShowUnsupported)
            }
            ComposableKeys.Saved, ComposableKeys.Synced -> {
                val routeId = creation.routeId
                // Saved or Synced without a routeId emits nothing.
                if (routeId != null) {
                    val longValue = routeId.toLong()
                    flow.emit(OpenRoute(longValue))
                }
            }
            ComposableKeys.Uploading -> {
                flow.emit(CreationEffectEvent.ShowUploading)
            }
            ComposableKeys.Failed -> {
                flow.emit(CreationEffectEvent.ShowFailed)
            }
        }
    }
}
