package app.map.camera

import com.mapbox.maps.MapboxMap

/**
 * Draws the markers of one style source on a map over a [MarkerOverlay] and passes the taps on
 * them to a [MarkerListener] (built by ActionLambda kind 5).
 */
class MarkerRenderer(
    val map: MapboxMap,
    val overlay: MarkerOverlay,
    val sourceId: String,
    private val listener: MarkerListener,
) {
    /** A tap on the marker [markerId] of this renderer's source. */
    fun onMarkerClicked(markerId: String) {
        listener.onMarkerClick(markerId)
    }
}
