/*
 * Checks whether a tapped screen coordinate, widened to a screen box, hits the given marker.
 */
package app.marker2

import app.location.utils.toScreenBox
import com.mapbox.maps.ScreenCoordinate
import kotlinx.coroutines.CoroutineScope

class MarkerClickQuery(
      val marker: MapMarker,
    val coordinate: ScreenCoordinate) {

    suspend operator fun CoroutineScope.invoke() =
        marker.queryFeatures(coordinate.toScreenBox())
}
