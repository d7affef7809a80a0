/*
 * Carries out a start choice left in selectedItem by the start handlers when they could not
 * proceed, once the first connection status read is CONNECTED; the work runs in the view model's
 * scope. SIMPLE_DEFAULT sends the pending request to the route screen, and StartRouteFrom emits a
 * StartRouteAction for its stored screen. Both then reset selectedItem to SIMPLE_NONE so the
 * choice runs only once.
 */
package app.lorreren

import analytics.AppUtils
import app.data.AppRepository
import app.navigation9.RouteScreen
import com.torrodex.outdoor.lorreren.ui.LorreRenSharedViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.update
import app.connection.ConnectionStatus as ConnectionState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first

class ConnectionStateObserver(internal val viewModel: LorreRenSharedViewModel) {
    internal suspend fun run() {
        // Null means no choice is waiting, so the connection is not checked.
        if (viewModel.selectedItem.value == null) return
        val connectionState = (
            viewModel.routeLocalStore.loginService.getHandler()
        ).first()
        if (connectionState == ConnectionState.CONNECTED) {
            viewModel.viewModelScope.launch {
                // selectedItem is read again when the launched coroutine runs, after run has
                // returned. The StartRouteFrom branch also needs a non-null pending request.
                when (viewModel.selectedItem.value!!) {
                    StartRouteSimple.SIMPLE_NONE -> {
                        viewModel.eventFlow.emit(LorreRenEventSingleton.Event4)
                    }

                    StartRouteSimple.SIMPLE_DEFAULT -> {
                        viewModel.pendingRequest.value?.let { viewModel.dispatchAction(it, RouteScreen.ROUTE_SCREEN) }
                        viewModel.selectedItem.update { StartRouteSimple.SIMPLE_NONE }
                    }

                    is StartRouteFrom -> {
                        viewModel.eventFlow.emit(StartRouteAction(
                            viewModel.routeArgs.routeId, viewModel.pendingRequest.value!!.routeGeometry, (viewModel.selectedItem.value as StartRouteFrom).from,
                            viewModel.pendingRequest.value!!.startingLocationCity, viewModel.pendingRequest.value!!.startingLocationAddress
                        ))
                        viewModel.selectedItem.update { StartRouteSimple.SIMPLE_NONE }
                    }
                }
            }
        }
    }
}
