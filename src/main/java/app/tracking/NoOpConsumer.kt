package app.tracking

import com.torrodex.maps.core.model.LatLng

object NoOpConsumer {
    /**
     * Shared LatLng consumer that ignores every position it receives.
     */
    val NO_OP: (LatLng) -> Unit = {}
}
