/*
 * Declares a file-private LatLng callback whose empty body leaves every point unused.
 */
package app.location7

import app.map.search.LatLng

private val MapMoveHandler: (point: LatLng) -> Unit = {}
