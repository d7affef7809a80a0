/*
 * Holds everything needed to build a MapMarker and builds a new one on the holder's Mapbox map
 * each time it is invoked.
 */
package app.marker2

import android.graphics.Bitmap
import app.map.search.LatLng
import app.map3.ImageRequest
import app.map3.MapViewHolder

class MarkerFactory(
    internal val mapHolder: ImageRequest,
    internal val markerId: String,
    internal val icon: Bitmap?,
    internal val title: String?,
    internal val latLng: LatLng,
    internal val anchorX: Double,
    internal val anchorY: Double,
    internal val timestamp: Long,
    internal val rotation: Double,
    internal val onClick: ((id: String) -> Unit)?
) : Function0<MapMarker> {
    override fun invoke(): MapMarker {
        // The holder must be a MapViewHolder; any other ImageRequest makes this cast throw.
        val map = (mapHolder as MapViewHolder).mapView.getMapboxMap()
        return MapMarker(
            map,
            markerId,
            icon,
            title,
            latLng,
            anchorX,
            anchorY,
            timestamp,
            rotation,
            onClick = onClick
        )
    }
}
