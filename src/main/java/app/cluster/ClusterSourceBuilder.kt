package app.cluster

import com.mapbox.geojson.FeatureCollection
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import markers.MarkerCluster

/**
 * Fills the "cluster_source" of a ClusterLayer: one point feature per marker (with its lat and lng
 * properties), clustered up to the layer's cluster zoom.
 */
class ClusterSourceBuilder(
    private val layer: ClusterLayer,
) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(source: GeoJsonSource.Builder) {
        source.featureCollection(
            FeatureCollection.fromFeatures(layer.markerClusters.map { (it as MarkerCluster).toFeature() })
        )
        source.cluster(true)
        source.clusterMaxZoom(layer.clusterZoom.toLong())
    }
}
