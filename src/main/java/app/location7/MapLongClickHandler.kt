/*
 * Declares a file-private callback that receives a LatLng and does nothing with it.
 */
package app.location7

import app.map.search.LatLng

private val MapLongClickHandler: (point: LatLng) -> Unit = {}
