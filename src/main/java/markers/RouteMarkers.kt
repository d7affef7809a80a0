/*
 * Places a route's start and end markers on the Mapbox map as one GeoJSON source with one symbol
 * layer. The launched effect adds the icons and rebuilds the features whenever any of its inputs
 * change. The symbol layer reads each feature's icon and title from its properties. The disposable
 * effect calls removeFromMap for the source when the composable leaves, or when the map or the id
 * changes.
 */
package markers

import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import app.location.utils.toMapboxPoint
import app.map.search.LatLng
import app.map3.ImageRequest
import app.map3.MapViewHolder
import com.mapbox.geojson.Feature
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.generated.symbolLayer
import routelayers.removeFromMap
import routelayers.showFeatures

/**
 * The start and end markers of the route [routeId] on the navigation map, each with its icon and
 * its label (a null label shows none). A loop (the end at the start) has one marker, labelled with
 * [description]. The markers show from [minZoom] on.
 */
@Composable
fun RouteMarkers(
    scope: ImageRequest,
    routeId: String,
    start: LatLng,
    end: LatLng?,
    startIcon: Bitmap?,
    endIcon: Bitmap?,
    startLabel: String?,
    endLabel: String?,
    description: String?,
    minZoom: Double,
) {
    val map = (scope as MapViewHolder).mapView.getMapboxMap()
    // Every id derives from this one: route "r1" uses source "r1-markers", images
    // "r1-markers-start" and "r1-markers-end", and layer "r1-markers-symbols".
    val sourceId = "$routeId-markers"
    LaunchedEffect(map, sourceId, start, end, startIcon, endIcon, startLabel, endLabel, description) {
        map.getStyle { style ->
            startIcon?.let { style.addImage("$sourceId-start", it) }
            endIcon?.let { style.addImage("$sourceId-end", it) }
            // A loop is found by exact coordinate equality, so an end a few metres from the start
            // still gets its own marker.
            val markers = if (end == null || (end.latitude == start.latitude && end.longitude == start.longitude)) {
                listOf(marker(start, startIcon?.let { "$sourceId-start" }, description))
            } else {
                listOf(marker(start, startIcon?.let { "$sourceId-start" }, startLabel), marker(end, endIcon?.let { "$sourceId-end" }, endLabel))
            }
            showFeatures(style, sourceId, markers) {
                listOf(
                    symbolLayer("$sourceId-symbols", sourceId) {
                        iconImage(Expression.get("icon"))
                        textField(Expression.get("title"))
                        iconAllowOverlap(true)
                        minZoom(minZoom)
                    },
                )
            }
        }
    }
    DisposableEffect(map, sourceId) {
        onDispose { removeFromMap(map, sourceId) }
    }
}

/**
 * A missing icon or label is stored as an empty string, so every feature carries both keys that
 * the layer reads.
 */
private fun marker(at: LatLng, icon: String?, label: String?): Feature =
    Feature.fromGeometry(at.toMapboxPoint()).apply {
        addStringProperty("icon", icon.orEmpty())
        addStringProperty("title", label.orEmpty())
    }
