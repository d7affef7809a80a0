/*
 * Places one marker on a Mapbox style as an image, a point GeoJSON source and a symbol layer, all
 * keyed by ids derived from markerId, and reports clicks on it. attachToMap adds the three style
 * entries and detachFromMap removes them. bindGestures and unbindGestures add and drop the click
 * listener. queryFeatures runs a feature query on the render thread and calls onClick with the
 * current markerId when a feature is hit.
 */
package app.marker2

import android.graphics.Bitmap
import app.cluster.MapClickHandler
import app.location.utils.toMapboxPoint
import app.ids.IDProvider
import app.map.search.LatLng
import app.map.camera.MapComponent
import com.mapbox.bindgen.Expected
import com.mapbox.maps.MapboxLogger
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.layers.getLayer
import com.mapbox.maps.extension.style.layers.properties.generated.IconAnchor
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.gestures.OnMapClickListener
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import dispatch.MarkerFeaturesQuery
import kotlin.coroutines.suspendCoroutine

/**
 * @param markerId Marker identifier.
 *
 * @param icon Marker bitmap.
 *
 * @param title Marker text label.
 *
 * @param anchorX Marker anchor X coordinate of bitmap icon (horizontal).
 *
 * @param anchorY Marker anchor Y coordinate of bitmap icon (vertical).
 *
 * @param timestamp Marker timestamp.
 */
class MapMarker(
      @JvmField val mapbox: MapboxMap,
            var markerId: String,
      val icon: Bitmap?,
    private val title: String?,
            val latLng: LatLng,
      val anchorX: Double,
    private val anchorY: Double,
    private val timestamp: Long,
      val rotation: Double,
    private val onClick: ((id: String) -> Unit)?
) : MapComponent {
    /**
     * These ids are computed once at construction, so assigning markerId later does not change
     * which style entries attach and detach touch; for markerId "7" the source id is
     * "marker_source_id_7".
     */
    @JvmField val layerId = IDProvider.join("marker_layer_id_", markerId)
    private val sourceId = "marker_source_id_" + markerId
    private val imageId = IDProvider.join("marker_image_id_", markerId)

    /**
     * Null when there is no onClick, which turns both gesture methods into no-ops.
     */
    private val clickListener: OnMapClickListener? =
        onClick?.let { MapClickHandler(1, this) }

    override fun attachToMap() {
        // Without a loaded style nothing is added.
        mapbox.getStyle()?.apply {
             icon?.let {
                 addImage(imageId, it)
            }
            addSource(geoJsonSource(sourceId) { geometry(latLng.toMapboxPoint()) })
            // The image and source are added first because this layer refers to both by id; the
            // anchor is fixed at the icon centre and rotation is set only when nonzero.
            val symbol = symbolLayer(layerId, sourceId) {
                iconImage(imageId)
                if (rotation != 0.0)
                iconRotate(rotation)
                iconAnchor(IconAnchor.CENTER)
                iconPadding(1.0)
            }
            addLayer(symbol)
        }
    }

    override fun bindGestures() {
        clickListener?.let { listener -> mapbox.addOnMapClickListener(listener) }
    }

    override fun detachFromMap() {
        mapbox.getStyle()?.apply {
            // The layer goes first since it still uses the source and the image.
            removeStyleLayer(layerId)
            removeStyleSource(sourceId)
            removeStyleImage(imageId)
        }
    }

    override fun unbindGestures() {
        clickListener?.let { listener -> mapbox.removeOnMapClickListener(listener) }
    }

    /**
     * Returns the actual symbol layer setup for this icon.
     */
    val symbolLayer: SymbolLayer?
        get() = mapbox.getStyle()?.let { style ->
            val layer = style.getLayer(layerId) as? SymbolLayer
            // Null here covers both a missing layer and one of another type; either way an error
            // is logged and null is returned.
            if (layer == null) {
                MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = $layerId is not requested type in Layer")
            }
            layer
        }

    // Runs the feature query on the render thread; when a feature is found,
    // notifies the click handler and returns true.
    suspend fun queryFeatures(screenPoint: ScreenBox) =
        suspendCoroutine<Expected<String, List<QueriedFeature>>> {
            // The continuation is handed to MarkerFeaturesQuery, which must resume it for this
            // call to return.
            mapbox.executeOnRenderThread(
                MarkerFeaturesQuery(this, screenPoint, it)
            )
        }.value?.firstOrNull()?.let {
            // Reached only when the query succeeded with at least one feature; an error result or
            // an empty list skips the callback and yields false.
            onClick?.invoke(markerId)
            true
        } ?: false

    override fun getPriority(): Int? = null
}
