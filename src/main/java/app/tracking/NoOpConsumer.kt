/*
 * Holds one shared LatLng callback that ignores the position it receives.
 */
package app.tracking

import app.map.search.LatLng

object NoOpConsumer {
    val NO_OP: (LatLng) -> Unit = {}
}
