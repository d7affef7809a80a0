package locationdata

import android.location.Location

/**
 * One location update of the navigation map: the newest [location] and the [keyPoints] that led to
 * it since the previous update (oldest first), as the location puck's consumers take them.
 */
class LocationResult(
    val location: Location,
    val keyPoints: List<Location>,
)
