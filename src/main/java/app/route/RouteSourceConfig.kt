package app.route

import com.mapbox.geojson.LineString
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource

/**
 * Sets the route geometry on the GeoJSON source.
 */
class RouteSourceConfig(
    private val routeGeometry: LineString,
) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(source: GeoJsonSource.Builder) {
        // The whole route is one LineString, replaced in a single call.
        source.geometry(routeGeometry)
    }
}
