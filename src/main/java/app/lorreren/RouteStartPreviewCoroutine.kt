/*
 * Starts a route on the preview or full route screen once two checks pass: the first connection
 * status must be CONNECTED, and the route must be stored persistently. If either check fails, it
 * stores StartRouteFrom with the chosen screen in selectedItem so the start can be resumed later,
 * and emits Event6 or Event3 respectively. Otherwise it calls onClose2 on the tracker and emits a
 * StartRouteAction.
 */
package app.lorreren

import app.data.AppRepository
import app.navigation9.RouteScreen
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import kotlinx.coroutines.flow.update
import app.connection.ConnectionStatus as ConnectionState
import kotlinx.coroutines.flow.first
import analytics.AppUtils
import logging.LoggerHolder

internal class RouteStartPreviewCoroutine(
    internal val viewModel: LorreRenSharedViewModel,
    private val preview: Boolean
) {
    internal suspend fun run() {
        val screen = if (preview) RouteScreen.ROUTE_PREVIEW else RouteScreen.ROUTE_SCREEN
        val connectionState = (
            viewModel.routeLocalStore.loginService.getHandler()
        ).first()
        if (connectionState != ConnectionState.CONNECTED) {
            viewModel.selectedItem.update { StartRouteFrom(screen) }
            viewModel.eventFlow.emit(LorreRenEventSingleton.Event6)
            return
        }
        if (!viewModel.routeDownloadPersistentApi.isPersistent(viewModel.routeArgs.routeId)) {
            viewModel.selectedItem.update { StartRouteFrom(screen) }
            viewModel.eventFlow.emit(LorreRenEventSingleton.Event3)
            return
        }
        viewModel.routeTracker.onClose2()
        // If no pending request is loaded, no action is emitted, but the start is still logged
        // below.
        viewModel.pendingRequest.value?.let { routeInfo ->
            viewModel.eventFlow.emit(
                StartRouteAction(
                    viewModel.routeArgs.routeId,
                    routeInfo.routeGeometry,
                    screen,
                    routeInfo.startingLocationCity,
                    routeInfo.startingLocationAddress
                )
            )
        }
        LoggerHolder.logger.info("User started an route")
    }
}
