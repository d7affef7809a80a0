/*
 * Maps each incoming CreationsIntent to exactly one UI callback or snackbar and serves as the
 * collector for CreationsLoadEffect. The when has no subject, so branches are tried top to bottom
 * and the first match wins. Intents that match no branch are ignored. Three intents use the same
 * HapticSnackbarController with different strings: ShowMissingId shows url, CreationsRefresh shows
 * gpxUrl and ShowUnsupported shows kmlUrl.
 */
package app.navigation.screens

import app.stats.HapticSnackbarController
import app.stats.show

/**
 * Background effect collector: handles [CreationsEvent] emissions and performs their actions.
 */
class CreationEventHandler(val label: (String) -> Unit, val event: () -> Unit, val onCreationClick: (Long) -> Unit, val onLongClick: () -> Unit, val repository: HapticSnackbarController, val url: String, val onAirplaneMode: () -> Unit, val onPermissionFailure: () -> Unit, val gpxUrl: String, val kmlUrl: String, val onRetry: () -> Unit, val onDismiss: () -> Unit) : suspend (CreationsIntent) -> Unit {

    override suspend fun invoke(effect: CreationsIntent) {
        when {
            // The route id reaches label as a String, while GoToSolriZo below passes a Long
            // completion id.
            effect is OpenRoute -> this.label(effect.routeId)
            effect == CreationEffectEvent.ShowUploading -> this.event()
            effect is GoToSolriZo -> this.onCreationClick(effect.completionId)
            effect == CreationEffectEvent.ShowFailed -> this.onLongClick()
            effect == CreationEffectEvent.ShowMissingId -> this.repository.show(this.url)
            effect == CreationEffectEvent.PermissionFailure -> this.onAirplaneMode()
            effect == CreationEffectEvent.Online -> this.onPermissionFailure()
            effect is CreationsRefresh -> this.repository.show(this.gpxUrl)
            effect == CreationEffectEvent.ShowUnsupported -> this.repository.show(this.kmlUrl)
            effect == CreationEffectEvent.Offline -> this.onRetry()
            effect == CreationEffectEvent.AirplaneMode -> this.onDismiss()
        }
    }
}
