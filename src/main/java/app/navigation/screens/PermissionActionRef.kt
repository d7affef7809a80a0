/*
 * Wraps one of four zero-argument actions as a bound function reference, with kind choosing both
 * the reflective metadata and what invoke does. Kind 0 asks a LocationPermissionState for
 * permissions. Kinds 1 and 2 launch EmitCreationEvent or EmitEmptyEffect in the view model's
 * scope. Kind 3 asks a BatteryOptimizationRequester to launch its request. Because invoke casts
 * the receiver, the target passed in must match the class that kind expects.
 */
package app.navigation.screens

import app.battery.BatteryOptimizationRequester
import com.torrodex.outdoor.create.ui.home.CreationsViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import app.location5.LocationPermissionState

/** Bound reference to a permission, airplane-mode or battery-optimization action, chosen by [kind]. */
class PermissionActionRef(val kind: Int, target: Any?) : FunctionReferenceImpl(
    0,
    target,
    when (kind) {
        1, 2 -> CreationsViewModel::class.java
        3 -> BatteryOptimizationRequester::class.java
        else -> LocationPermissionState::class.java
    },
    when (kind) {
        1 -> "onPermissionFailure"
        2 -> "onAirplaneMode"
        3 -> "launch"
        else -> "launchPermissionCheck"
    },
    when (kind) {
        1 -> "onPermissionFailure()V"
        2 -> "onAirplaneMode()V"
        3 -> "launch()V"
        else -> "launchPermissionCheck()V"
    },
    0
), () -> Any? {
    override fun invoke() {
        when (this.kind) {
            0 -> (this.receiver as LocationPermissionState).requestPermissions()
            1 -> {
                val viewModel = this.receiver as CreationsViewModel
                // invoke cannot suspend, so the emission runs in a coroutine launched in
                // viewModelScope and invoke returns at once.
                viewModel.viewModelScope.launch(block = EmitCreationEvent(viewModel))
            }
            2 -> {
                val viewModel = this.receiver as CreationsViewModel
                viewModel.viewModelScope.launch(block = EmitEmptyEffect(viewModel))
            }
            else -> (this.receiver as BatteryOptimizationRequester).launchIgnoreBatteryOptimization()
        }
    }
}
