package app.location7

import app.geo.LatLng

/**
 * No-op default for long clicks; every point passed is ignored.
 */
private val MapLongClickHandler: (point: LatLng) -> Unit = {}
