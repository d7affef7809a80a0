/*
 * Declares another file-private point callback whose body ignores its argument.
 */
package app.location7

import app.map.search.LatLng

private val MapFlingHandler: (point: LatLng) -> Unit = {}
