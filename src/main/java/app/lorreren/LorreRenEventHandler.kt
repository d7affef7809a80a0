/*
 * Maps each LorreRenEvent to one callback or view model update. Singleton events are matched by
 * equality, while OpenMoreReviews and ErrorEvent are matched by type so their fields can be read.
 * Offline and Online both set networkState and then show a snackbar through the controller.
 */
package app.lorreren

import com.torrodex.outdoor.lorreren.ui.LorreRenViewModel
import app.stats.HapticSnackbarController
import kotlinx.coroutines.flow.update

class LorreRenEventHandler(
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
    /**
     * The checks run in order and at most one branch fires per event; an event that matches none
     * of them does nothing.
     */
    suspend fun handle(it: LorreRenEvent) {
        if (it == LorreRenEventSingleton.EditRoute) {
            onEditRoute()
        } else if (it == LorreRenEventSingleton.ShareRoute) {
            onShareRoute()
        } else if (it == LorreRenEventSingleton.SaveRoute) {
            onSaveRoute()
        } else if (it == LorreRenEventSingleton.DeleteRoute) {
            onDeleteRoute()
        } else if (it == LorreRenEventSingleton.RefreshRoute) {
            onRefreshRoute()
        } else if (it is OpenMoreReviews) {
            // The five fields go to updateDetails by position: route id, label, route, source,
            // options.
            updateDetails(it.routeId, it.label, it.route, it.source, it.options)
        } else if (it == LorreRenEventSingleton.Offline) {
            // The state is written before the suspending snackbar call, so it stays set even if a
            // newer event cancels this handler during the snackbar.
            viewModel.networkState.update { true }
            controller.showSnackbar(offlineMessage)
        } else if (it == LorreRenEventSingleton.Online) {
            viewModel.networkState.update { false }
            controller.showSnackbar(onlineMessage)
        } else if (it == LorreRenEventSingleton.OpenMap) {
            onMapOpen()
        } else if (it is ErrorEvent) {
            onErrorShown(it.message)
        } else if (it == LorreRenEventSingleton.OpenPath) {
            onOpenPath()
        } else if (it == LorreRenEventSingleton.RetryLoad) {
            onRetryLoad()
        }
    }
}
