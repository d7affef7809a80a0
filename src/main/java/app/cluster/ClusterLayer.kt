/*
 * Draws clustered markers on a Mapbox map and turns taps on them into callbacks. attachToMap
 * registers the marker images, a GeoJSON source and two symbol layers, and detachFromMap removes
 * them. bindGestures and unbindGestures add and drop the click handler separately from those two
 * calls. A click reaches handleClick, which queries rendered features on the render thread. A
 * single marker is reported through onFeatureClick, while a cluster either asks the host to zoom
 * or, past the map's maximum zoom, lists its members through onClustersSelected.
 */
package app.cluster

import android.graphics.Bitmap
import markers.MarkerCluster
import app.map.search.LatLng
import app.location.utils.toLatLng
import app.map.camera.MapComponent
import dispatch.ClusterFeaturesQuery
import com.google.gson.JsonObject
import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Point
import com.mapbox.maps.FeatureExtensionValue
import com.mapbox.maps.MapView
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.QueriedFeature
import com.mapbox.maps.ScreenBox
import com.mapbox.maps.TransitionOptions
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.maps.plugin.gestures.addOnMapClickListener
import com.mapbox.maps.plugin.gestures.removeOnMapClickListener
import kotlin.coroutines.suspendCoroutine

class ClusterLayer(
    mapView: MapView,
    val keyType: String,
    val markerClusters: kotlinx.collections.immutable.ImmutableList<*>,
    val bitmapCluster: kotlinx.collections.immutable.ImmutableMap<*, *>,
    val clusterZoom: Double,
    val clusterDuration: Long,
    val backgroundCluster: Bitmap,
    val onFeatureClick: ((location: LatLng, data: JsonObject?) -> Unit)?,
    val onZoomReached: ((location: LatLng, zoom: Double) -> Unit)?,
    val onClustersSelected: ((location: LatLng, clusterFeatures: List<MarkerCluster>) -> Unit)?,
) : MapComponent {
    @JvmField val mapboxMap: MapboxMap = mapView.getMapboxMap()
    private val clickListener: MapClickHandler? = MapClickHandler(0, this)

    override fun attachToMap() {
        mapboxMap.getStyle()?.apply {
            // Zero-length transitions with placement transitions off make the cluster images and
            // labels appear without fading.
            styleTransition =
                TransitionOptions.Builder()
                    .duration(0)
                    .delay(0)
                    .enablePlacementTransitions(false)
                    .build()
            // Each map entry becomes one style image named after its key, e.g. key "cafe" gives
            // "uncluster_image_id_cafe"; every value must be a Bitmap or the cast throws.
            bitmapCluster.forEach { (type, bitmap) ->
                addImage("uncluster_image_id_$type", bitmap as Bitmap)
            }
            addImage("cluster_image_id_", backgroundCluster)
            // The source is added before the two layers because both read from "cluster_source".
            addSource(geoJsonSource("cluster_source", ClusterSourceBuilder(this@ClusterLayer)))
            addLayer(symbolLayer("unclustered_layer", "cluster_source", ClusterLayerBuilder(this@ClusterLayer, 0)))
            addLayer(symbolLayer("clustered_text_layer", "cluster_source", ClusterLayerBuilder(this@ClusterLayer, 1)))
        }
    }

    override fun bindGestures() {
        clickListener?.let { mapboxMap.addOnMapClickListener(it) }
    }

    override fun detachFromMap() {
        mapboxMap.getStyle()?.apply {
            // Restores default transition options, undoing the zero-duration settings from
            // attachToMap.
            styleTransition = TransitionOptions.Builder().build()
            bitmapCluster.forEach { (type, _) ->
                removeStyleImage("uncluster_image_id_$type")
            }
            removeStyleImage("cluster_image_id_")
            // Layers are removed before the source, since Mapbox does not remove a source that
            // layers still use.
            removeStyleLayer("unclustered_layer")
            removeStyleLayer("clustered_text_layer")
            removeStyleSource("cluster_source")
        }
    }

    override fun unbindGestures() {
        clickListener?.let { mapboxMap.removeOnMapClickListener(it) }
    }

    override fun getPriority(): Int? = null

    // Returns true when the click was consumed by a marker or a cluster
    suspend fun handleClick(box: ScreenBox, gestureType: MapGestureType): Boolean {
        // Suspends until the ClusterFeaturesQuery run on the render thread resumes the
        // continuation; a query error makes the click unconsumed.
        val queriedFeatures: Expected<String, List<QueriedFeature>> =
            suspendCoroutine { continuation ->
                mapboxMap.executeOnRenderThread(ClusterFeaturesQuery(this, box, continuation))
            }
        val features = queriedFeatures.value ?: return false
        val firstFeature = features.firstOrNull()?.feature
        // A feature without point_count is a plain marker rather than a GeoJSON cluster; this
        // branch also covers an empty hit list.
        if (features.isEmpty() || firstFeature?.getStringProperty("point_count") == null) {
            // A marker counts only when it is the sole hit, the gesture is CLICK, it has the
            // keyType property and it has lat and lng, e.g. {lat: 48.1, lng: 11.5} reports
            // LatLng(48.1, 11.5).
            if (features.size == 1 && gestureType == MapGestureType.CLICK && firstFeature?.getStringProperty(keyType) != null) {
                val properties = firstFeature.properties()
                if (properties != null && properties.has("lat") && properties.has("lng")) {
                    onFeatureClick?.invoke(
                        LatLng(
                            properties["lat"].asDouble,
                            properties["lng"].asDouble
                        ),
                        firstFeature.properties()
                    )
                    return true
                }
            }
            return false
        }
        // Clusters react only to CLICK; other gesture types are left unconsumed.
        if (gestureType != MapGestureType.CLICK) {
            return false
        }
        // The returned value is read through its string form and parsed as a Double; no value
        // makes handleClick return false.
        val clusterExpansionZoom: Expected<String, FeatureExtensionValue> =
            suspendCoroutine { continuation ->
                mapboxMap.executeOnRenderThread(ClusterQueryRunnable(this, firstFeature, continuation, 0))
            }
        return clusterExpansionZoom.value?.value?.toString()?.toDouble()?.let { zoom ->
            if (zoom > mapboxMap.getBounds().maxZoom) {
                firstFeature.collectClusterFeatures()
            } else {
                onZoomReached?.invoke((firstFeature.geometry() as Point).toLatLng(), zoom)
            }
            true
        } ?: false
    }

    /**
     * Reports the features returned for this cluster as MarkerClusters located at the cluster's
     * own Point; no callback fires when no feature collection comes back.
     */
    private suspend fun Feature.collectClusterFeatures() {
        val clusterLeaves: Expected<String, FeatureExtensionValue> =
            suspendCoroutine { continuation ->
                mapboxMap.executeOnRenderThread(ClusterQueryRunnable(this@ClusterLayer, this, continuation, 1))
            }
        val featureCollection: List<Feature>? = clusterLeaves.value?.featureCollection
        featureCollection?.let { clusters ->
            val features =
                clusters.mapNotNull { feature ->
                    val propertyJsonObject = feature.properties()
                    // Features lacking lat or lng are dropped, so 5 returned features with 2
                    // missing lng give a list of 3.
                    if (propertyJsonObject != null && propertyJsonObject.has("lat") && propertyJsonObject.has("lng")) {
                        MarkerCluster(
                            LatLng(
                                propertyJsonObject["lat"].asDouble,
                                propertyJsonObject["lng"].asDouble
                            ),
                            propertyJsonObject
                        )
                    } else {
                        null
                    }
                }
            onClustersSelected?.invoke((geometry() as Point).toLatLng(), features)
        }
    }
}
