package app.map2

import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.gestures.GesturesPlugin

/**
 * Adds or removes the fling listener on a map plugin: code 0 adds it to the gestures plugin, 1 to
 * the camera animations plugin, 2 and 3 remove those two registrations.
 */
class PluginListenerRegistrar(
    private val listener: FlingCameraListener,
    private val code: Int,
) : (Any) -> Unit {
    override fun invoke(plugin: Any) {
        when (code) {
            0 -> (plugin as GesturesPlugin).addOnFlingListener(listener)
            1 -> (plugin as CameraAnimationsPlugin).addCameraAnimationsLifecycleListener(listener)
            2 -> (plugin as GesturesPlugin).removeOnFlingListener(listener)
            else -> (plugin as CameraAnimationsPlugin).removeCameraAnimationsLifecycleListener(listener)
        }
    }
}
