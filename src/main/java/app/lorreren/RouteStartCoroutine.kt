/*
 * Handles a start request for a route preview or track. Online, the pending request goes straight
 * to the route screen. Offline, SIMPLE_DEFAULT is stored in selectedItem so the start can be
 * replayed once connected, and Event5 is emitted. A manual-track request only emits Event2, and
 * every other action does nothing.
 */
package app.lorreren

import analytics.AppUtils
import app.compose.widgets.RenderParams
import app.data.AppRepository
import app.navigation9.RouteScreen
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import kotlinx.coroutines.flow.update
import logging.LoggerHolder
import app.connection.ConnectionStatus as ConnectionState
import kotlinx.coroutines.flow.first

class RouteStartCoroutine(internal val action: RenderParams, internal val viewModel: LorreRenSharedViewModel) {
    internal suspend fun run() {
        when (action) {
            RenderParams.ROUTE_PREVIEW, RenderParams.ROUTE_TRACK -> {
                val routeItem = viewModel.pendingRequest.value
                // Neither the online nor the offline path can run without a pending request, so it
                // logs and stops.
                if (routeItem == null) {
                    LoggerHolder.logger.error("Geometry is null")
                    return
                }
                val connectionState = (
                    viewModel.routeLocalStore.loginService.getHandler()
                ).first()
                if (connectionState == ConnectionState.CONNECTED) {
                    viewModel.dispatchAction(routeItem, RouteScreen.ROUTE_SCREEN)
                    return
                }
                viewModel.selectedItem.update { StartRouteSimple.SIMPLE_DEFAULT }
                viewModel.eventFlow.emit(LorreRenEventSingleton.Event5)
            }
            RenderParams.ROUTE_TRACK_MANUALY -> viewModel.eventFlow.emit(LorreRenEventSingleton.Event2)
            else -> return
        }
    }
}
