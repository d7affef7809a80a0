package map

import app.location.utils.toMapboxPoint
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * Fills the callout's source with one point at the callout's position.
 */
class GeoJsonFeatureBuilder(private val callout: MapCallout) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(builder: GeoJsonSource.Builder) {
        builder.geometry(callout.latLng.toMapboxPoint())
    }
}
