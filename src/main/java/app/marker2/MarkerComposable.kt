package app.marker2

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import app.map.search.LatLng
import app.map3.ImageRequest
import app.util.AppUtils

/**
 * Holds a marker's arguments and forwards them unchanged to AppUtils.DrawMapMarker each time it is
 * invoked from composition.
 */
class MarkerComposable(
    internal val mapHolder: ImageRequest,
    internal val markerId: String,
    internal val latLng: LatLng,
    /**
     * Marker bitmap.
     */
    internal val icon: Bitmap?,
    /**
     * Marker text label.
     */
    internal val title: String?,
    /**
     * Marker anchor X coordinate of bitmap icon (horizontal).
     */
    internal val anchorX: Double,
    /**
     * Marker anchor Y coordinate of bitmap icon (vertical).
     */
    internal val anchorY: Double,
    /**
     * Marker timestamp.
     */
    internal val timestamp: Long,
    /**
     * Image rotation.
     */
    internal val rotation: Double,
    /**
     * Click handler.
     * May be null if marker does not require interaction.
     */
    internal val onClick: ((id: String) -> Unit)?
) {

    /**
     * The onClick value is passed through as is, so a null handler reaches DrawMapMarker
     * unchanged.
     */
    @Composable
    operator fun invoke() {
        AppUtils.DrawMapMarker(
            mapHolder,
            markerId,
            latLng,
            icon,
            title,
            anchorX,
            anchorY,
            timestamp,
            rotation,
            onClick
        )
    }
}
