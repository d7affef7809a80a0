/*
 * Wraps one of five actions behind a no-argument function so it can be passed as a callback. The
 * op chosen at construction selects both the action and the receiver type: op 0 casts the receiver
 * to BatteryOptimizationRequester, and every other op casts it to GoToNavigationViewModel,
 * throwing ClassCastException on a mismatch. The view model ops only launch a coroutine in
 * viewModelScope, so invoke returns before anything is emitted.
 */
package app.gotonavigation.actions

import androidx.lifecycle.viewModelScope
import com.torrodex.outdoor.gotonavigation.ui.GoToNavigationViewModel
import kotlinx.coroutines.launch
import app.battery.BatteryOptimizationRequester

/**
 * Bound action reference: op 0 calls the requester's launch(); ops 1 to 4 launch the view model's
 * startRoute, onGpsEnabled, onAirplaneMode and onPermissionFailure coroutines.
 */
class ViewModelActionReference(
    private val op: Int,
    private val receiver: Any
) : Function0<Unit> {

    override fun invoke() {
        val receiver = receiver
        // Any op other than 0 to 3, not only 4, falls to the last branch.
        when (op) {
            // onAirplaneMode
            3 -> {
                val vm = receiver as GoToNavigationViewModel
                vm.viewModelScope.launch { NavigationEventEmitter(vm).emit() }
            }
            0 -> {
                val requester = receiver as BatteryOptimizationRequester
                requester.launchIgnoreBatteryOptimization()
            }
            // startRoute
            1 -> {
                val vm = receiver as GoToNavigationViewModel
                // RouteStarted makes PermissionHandlerLambda request the location permission.
                vm.viewModelScope.launch { EmitCompleteEventLambda(vm).invoke(this) }
            }
            // onGpsEnabled
            2 -> {
                val vm = receiver as GoToNavigationViewModel
                // Emits GpsEnabled carrying the view model's routeId.
                vm.viewModelScope.launch { EmitRouteEventLambda(vm).invoke(this) }
            }
            // onPermissionFailure
            else -> {
                val vm = receiver as GoToNavigationViewModel
                vm.viewModelScope.launch { EmitStartEventLambda(vm).invoke(this) }
            }
        }
    }
}
