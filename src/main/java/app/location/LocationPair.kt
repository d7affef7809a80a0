package app.location

import android.location.Location

/** The on-route (enhanced) location of a navigation fix together with the raw one it came from. */
data class LocationPair(
    val enhancedLocation: Location,
    val rawLocation: Location,
)
