/*
 * Configures a GeoJSON source builder with a max zoom of 16 and the tolerance from the given
 * SourceConfig; both id branches set the same values, so id does not change the result.
 */
package app.map.style

import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import mapsource.SourceConfig

internal class GeoJsonSourceInit(
    private val source: SourceConfig,
    private val id: Int,
) : (GeoJsonSource.Builder) -> Unit {
    override fun invoke(geoJsonSource: GeoJsonSource.Builder) {
        when (id) {
            0 -> {
                geoJsonSource.maxzoom(16)
                geoJsonSource.tolerance(source.tolerance)
            }

            else -> {
                geoJsonSource.maxzoom(16)
                geoJsonSource.tolerance(source.tolerance)
            }
        }
    }
}
