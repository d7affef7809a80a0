/*
 * Starts the event loop for the creations screen. It builds one CreationEventHandler from the
 * callbacks and strings it was given and feeds that handler every value from the view model's
 * creationsFlow.
 */
package app.navigation.screens

import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import kotlinx.coroutines.CoroutineScope
import app.stats.HapticSnackbarController

/** Collects the view model's events and hands each one to a [CreationEventHandler]. */
class CreationsLoadEffect(val viewModel: CreationsViewModel, val label: (String) -> Unit, val event: () -> Unit, val onCreationClick: (Long) -> Unit, val onLongClick: () -> Unit, val repository: HapticSnackbarController, val url: String, val onAirplaneMode: () -> Unit, val onPermissionFailure: () -> Unit, val gpxUrl: String, val kmlUrl: String, val onRetry: () -> Unit, val onDismiss: () -> Unit) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val flow = viewModel.creationsFlow
        val effect = CreationEventHandler(label, event, onCreationClick, onLongClick, repository, url, onAirplaneMode, onPermissionFailure, gpxUrl, kmlUrl, onRetry, onDismiss)
        // Each value must be a CreationsIntent or the cast throws. collect returns only when the
        // flow completes or the coroutine is cancelled.
        flow.collect { effect(it as CreationsIntent) }
    }
}
