/*
 * Declares a file-private callback for a map point that does nothing.
 */
package app.location7

import app.map.search.LatLng

private val MapClickHandler: (point: LatLng) -> Unit = {}
