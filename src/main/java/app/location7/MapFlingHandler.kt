package app.location7

import app.geo.LatLng

/**
 * No-op default for flings; every point passed is ignored.
 */
private val MapFlingHandler: (point: LatLng) -> Unit = {}
