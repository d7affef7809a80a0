/*
 * Builds a LocationPair with the enhanced location first and the raw one second, the reverse of
 * the parameter order.
 */
package app.location2

import android.location.Location
import app.location.LocationPair

internal object LocationPairFactory : (Location, Location) -> LocationPair {
    override operator fun invoke(rawLocation: Location, enhancedLocation: Location): LocationPair = LocationPair(
        enhancedLocation,
        rawLocation,
    )
}
