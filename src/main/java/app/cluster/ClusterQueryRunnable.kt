package app.cluster

import com.mapbox.bindgen.Expected
import com.mapbox.geojson.Feature
import com.mapbox.maps.FeatureExtensionValue
import kotlin.coroutines.Continuation

/**
 * The render-thread cluster queries of a ClusterLayer: kind 0 asks for the zoom at which [feature]
 * splits, any other kind for all the points it holds. Either answer resumes [continuation].
 */
class ClusterQueryRunnable(
    private val layer: ClusterLayer,
    private val feature: Feature,
    private val continuation: Continuation<Expected<String, FeatureExtensionValue>>,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> layer.mapboxMap.getGeoJsonClusterExpansionZoom(
                "cluster_source", feature, FeatureExtensionCallback(0, continuation)
            )
            else -> layer.mapboxMap.getGeoJsonClusterLeaves(
                "cluster_source", feature, Int.MAX_VALUE.toLong(), 0L, FeatureExtensionCallback(1, continuation)
            )
        }
    }
}
