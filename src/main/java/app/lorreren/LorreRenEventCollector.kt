/*
 * Collects the shared view model's event stream and passes each event to a LorreRenEventHandler
 * built from the callbacks, strings and controller given here. run stays suspended for as long as
 * the event flow keeps going.
 */
package app.lorreren

import app.stats.HapticSnackbarController
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel
import kotlinx.coroutines.flow.collectLatest

class LorreRenEventCollector(
    private val sharedViewModel: LorreRenSharedViewModel,
    private val onEditRoute: () -> Unit,
    private val onShareRoute: () -> Unit,
    private val onSaveRoute: () -> Unit,
    private val onDeleteRoute: () -> Unit,
    private val onRefreshRoute: () -> Unit,
    private val updateDetails: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val viewModel: LorreRenViewModel,
    private val controller: HapticSnackbarController,
    private val offlineMessage: String,
    private val onlineMessage: String,
    private val onMapOpen: () -> Unit,
    private val onErrorShown: (String) -> Unit,
    private val onOpenPath: () -> Unit,
    private val onRetryLoad: () -> Unit,
) {
    suspend fun run() {
        // One handler is built per run call and reused for every event.
        val handler = LorreRenEventHandler(
            onEditRoute, onShareRoute, onSaveRoute, onDeleteRoute,
            onRefreshRoute, updateDetails, viewModel, controller,
            offlineMessage, onlineMessage, onMapOpen, onErrorShown, onOpenPath, onRetryLoad
        )
        // collectLatest cancels a handle call that is still running when a newer event arrives,
        // for example one suspended in showSnackbar.
        sharedViewModel.events.collectLatest(handler::handle)
    }
}
