// Stand-in for the native navigator's road object handle (Mapbox Navigator, not served).
// The base road object keeps it as the native object it was read from.
package com.mapbox.navigator

class RoadObject(val id: String)
