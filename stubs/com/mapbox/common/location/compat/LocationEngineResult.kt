// Stand-in for the Mapbox Common location-engine result (Mapbox Common SDK, not served): the locations of one update, oldest first.
package com.mapbox.common.location.compat

import android.location.Location

class LocationEngineResult private constructor(val locations: List<Location>) {
    /** The newest location of the update, or null when it holds none. */
    val lastLocation: Location?
        get() = locations.lastOrNull()

    companion object {
        @JvmStatic
        fun create(location: Location?): LocationEngineResult =
            LocationEngineResult(if (location == null) emptyList() else listOf(location))
    }
}
