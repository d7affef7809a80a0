/*
 * Resets route state held in two Compose states, with the mode fixed at construction. Mode 0
 * zeroes the distance and stores true in the second state; any other mode zeroes the distance and
 * then animates a camera.
 */
package app.gotonavigation.actions

import androidx.compose.runtime.MutableState
import app.map.camera.CameraState
import markers.MarkerAnimationConfig

class ResetRouteStateAction(
    private val routeDistance: MutableState<Double>,
    private val routeProgress: MutableState<Any?>,
    private val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                routeDistance.value = 0.0
                routeProgress.value = true
            }
            else -> {
                // The distance is zeroed first, so the camera update below always receives 0.0 as
                // its distance argument.
                routeDistance.value = 0.0
                // In this mode the second state holds the camera to animate
                CameraState.updateMapCamera(
                    routeProgress.value as CameraState, null, null, null, routeDistance.value,
                    MarkerAnimationConfig(), 7
                )
            }
        }
    }
}
