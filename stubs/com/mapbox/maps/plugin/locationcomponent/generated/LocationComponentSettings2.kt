// Stand-in for the Mapbox Maps location component settings (Mapbox Maps SDK, not served).
package com.mapbox.maps.plugin.locationcomponent.generated

import com.mapbox.maps.plugin.LocationPuck
import com.mapbox.maps.plugin.LocationPuck2D

class LocationComponentSettings2 {
    var enabled: Boolean = false
    var pulsingEnabled: Boolean = false
    var pulsingColor: Int = 0xFF4A90E2.toInt()
    var pulsingMaxRadius: Float = 10f
    var locationPuck: LocationPuck = LocationPuck2D()
    var showAccuracyRing: Boolean = false
    var accuracyRingColor: Int = 0x4D89CFF0
    var puckBearingEnabled: Boolean = false
}
