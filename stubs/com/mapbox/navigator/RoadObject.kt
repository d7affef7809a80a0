// Stand-in for the native navigator's road object handle (Mapbox Navigator, not served).
// The base road object keeps it as the native object it was read from; no member is called.
package com.mapbox.navigator

class RoadObject
