/*
 * Acts on a route load request according to the latest connection state. Offline, it clears any
 * waiting start choice and emits Event4. Online, it either reloads the route from the pending
 * request and emits Event1, or, without refresh, starts the route and emits Event10.
 */
package app.lorreren

import analytics.AppUtils
import app.compose.utils.ComposeHelpers
import app.data.AppRepository
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import kotlinx.coroutines.flow.update
import network.ConnectionState
import provider.BitmapScaler

class RouteLoadCoroutine(internal val viewModel: LorreRenSharedViewModel, internal val refresh: Boolean) {
    internal suspend fun run() {
        val routeId = viewModel.routeArgs.routeId
        // Reads the handler's latest value; the cast fails if routeLocalStore.value is not an
        // AppRepository.
        val connectionState = AppUtils.lastValue(
            (viewModel.routeLocalStore.value as AppRepository).handler
        )
        if (connectionState != ConnectionState.CONNECTED) {
            viewModel.selectedItem.update { StartRouteSimple.SIMPLE_NONE }
            viewModel.eventFlow.emit(LorreRenEventSingleton.Event4)
        } else if (refresh) {
            // With no pending request, the refresh is dropped and no event is emitted.
            val geometry = viewModel.pendingRequest.value ?: return
            viewModel.loadRouteAndNotify(
                routeId, geometry.routeTitle, ComposeHelpers.toActivityType(geometry.routeSportType), BitmapScaler.toDifficulty(
                    geometry.routeDifficultyLevel
                ), geometry.averageRating
            )
            viewModel.eventFlow.emit(LorreRenEventSingleton.Event1)
        } else {
            viewModel.routeStarter.start(routeId)
            viewModel.eventFlow.emit(LorreRenEventSingleton.Event10)
        }
    }
}
