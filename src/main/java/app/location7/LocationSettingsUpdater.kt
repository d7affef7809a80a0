/*
 * Applies the controller's stored look to the location plugin when run as a settings callback,
 * writing to the plugin directly and ignoring the settings object it receives.
 */
package app.location7

import androidx.compose.ui.graphics.toArgb
import com.mapbox.maps.plugin.LocationPuck2D
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPlugin2
import com.mapbox.maps.plugin.locationcomponent.generated.LocationComponentSettings2

internal class LocationSettingsUpdater(
    private val plugin: LocationComponentPlugin2,
    private val controller: LocationComponentController,
    private val type: Int, // 0=Full settings, 1=Accuracy only
) : (LocationComponentSettings2) -> Unit {

    override fun invoke(settings: LocationComponentSettings2) {
        // Type 0 copies the pulsing options, puck images and accuracy ring; any other type shows
        // only the accuracy icon, with pulsing and the ring off.
        when (type) {
            0 -> {
                // toArgb packs the Compose color into the Int the plugin expects.
                plugin.pulsingColor = controller.pulsingColor.toArgb()
                plugin.pulsingEnabled = controller.pulsingEnabled
                // This is -1f when the factory received no pulsing radius.
                plugin.pulsingMaxRadius = controller.pulsingMaxRadius
                plugin.enabled = true
                plugin.locationPuck = LocationPuck2D(
                    topImage = controller.topIcon,
                    bearingImage = controller.bearingIcon,
                    shadowImage = controller.shadowIcon
                )
                plugin.showAccuracyRing = controller.showAccuracyRing
                plugin.accuracyRingColor = controller.accuracyRingColor.toArgb()
            }

            else -> {
                plugin.enabled = true
                plugin.pulsingEnabled = false
                plugin.showAccuracyRing = false
                plugin.locationPuck = LocationPuck2D(topImage = controller.accuracyIcon)
            }
        }
    }
}
