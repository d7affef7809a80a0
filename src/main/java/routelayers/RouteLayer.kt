/*
 * Draws the first navigation route on the map's style as three GeoJSON sources, each with its own
 * layers: the whole route (a wide casing under a narrower line), the slice already travelled, and
 * a circle at the highlighted point. Each LaunchedEffect runs again when its keys change and hands
 * its features to showFeatures, which creates the source and its layers on the first call and
 * updates them in place afterwards. Layer ids are built from the source ids, and removeFromMap
 * uses those source ids to clear everything when RouteLayer leaves composition.
 */
package routelayers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import app.location.utils.toMapboxPoint
import app.map.search.LatLng
import app.map3.ImageRequest
import app.map3.MapViewHolder
import com.mapbox.geojson.Feature
import com.mapbox.geojson.FeatureCollection
import com.mapbox.geojson.LineString
import com.mapbox.maps.MapboxMap
import com.mapbox.maps.Style
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.layers.addLayer
import com.mapbox.maps.extension.style.layers.addLayerAt
import com.mapbox.maps.extension.style.layers.generated.CircleLayer
import com.mapbox.maps.extension.style.layers.generated.lineLayer
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin
import com.mapbox.maps.extension.style.sources.addSource
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.extension.style.sources.generated.geoJsonSource
import com.mapbox.navigation.base.route.NavigationRoute
import com.mapbox.navigation.base.trip.model.RouteProgress
import com.mapbox.turf.TurfConstants
import com.mapbox.turf.TurfMisc
import kotlinx.collections.immutable.ImmutableList

/** The route's line colours when the settings give none. */
private val DEFAULT_LINE = Color(0xFF3643BA)
/**
 * Each casing colour is drawn 10 wide beneath its line colour drawn 6 wide, so the casing shows as
 * a border of 2 on each side.
 */
private val DEFAULT_CASING = Color(0xFF1E2669)
private val DEFAULT_TRAVELED = Color(0xFF9AA0D6)
private val DEFAULT_TRAVELED_CASING = Color(0xFF6A70A8)

/**
 * Each layer id is one of these source ids plus a suffix such as "-casing" or "-line".
 * removeFromMap finds the layers through the source they draw.
 */
const val ROUTE_SOURCE = "navigation-route"
const val TRAVELED_SOURCE = "navigation-route-traveled"
const val HIGHLIGHT_SOURCE = "navigation-route-highlight"

/**
 * The first route's line on the navigation map (casing under the line), the part already travelled
 * over it ([progress]: none before the trip starts) and the [highlightedPoint] of the route, if any.
 * A colour left null in the settings takes the navigation map's default.
 */
@Composable
fun RouteLayer(
    scope: ImageRequest,
    routes: ImmutableList<NavigationRoute>,
    highlightedPoint: LatLng?,
    progress: RouteProgress?,
    lineColor: Color?,
    casingColor: Color?,
    traveledColor: Color?,
    traveledCasingColor: Color?,
) {
    // The scope must be a MapViewHolder and routes must hold at least one route; otherwise the
    // cast or first() throws.
    val map = (scope as MapViewHolder).mapView.getMapboxMap()
    val line = LineString.fromLngLats(routes.first().points)
    // This effect is keyed only on the geometry and the two route colours, so the route layers are
    // rebuilt only when one of them changes. The casing comes first in the list, so it lies
    // beneath the line.
    LaunchedEffect(map, line, lineColor, casingColor) {
        // The callback receives the map's loaded style, and all source and layer changes are made
        // through it.
        map.getStyle { style ->
            showFeatures(style, ROUTE_SOURCE, listOf(Feature.fromGeometry(line))) {
                listOf(
                    routeLine("$ROUTE_SOURCE-casing", ROUTE_SOURCE, casingColor ?: DEFAULT_CASING, 10.0),
                    routeLine("$ROUTE_SOURCE-line", ROUTE_SOURCE, lineColor ?: DEFAULT_LINE, 6.0),
                )
            }
        }
    }
    // The distance travelled is in metres. A null progress, before the trip starts, counts as 0.0.
    val traveled = progress?.distanceTraveled?.toDouble() ?: 0.0
    LaunchedEffect(map, line, traveled, traveledColor, traveledCasingColor) {
        // For example, 1200 m travelled gives one feature holding the route's first 1200 m. At 0
        // the empty list clears the source instead of drawing a zero-length slice.
        val part = if (traveled > 0.0) listOf(Feature.fromGeometry(TurfMisc.lineSliceAlong(line, 0.0, traveled, TurfConstants.UNIT_METERS))) else emptyList()
        map.getStyle { style ->
            showFeatures(style, TRAVELED_SOURCE, part) {
                listOf(
                    routeLine("$TRAVELED_SOURCE-casing", TRAVELED_SOURCE, traveledCasingColor ?: DEFAULT_TRAVELED_CASING, 10.0),
                    routeLine("$TRAVELED_SOURCE-line", TRAVELED_SOURCE, traveledColor ?: DEFAULT_TRAVELED, 6.0),
                )
            }
        }
    }
    // lineColor is a key because the circle takes the route line's colour. A null highlightedPoint
    // empties the source, so no circle is drawn.
    LaunchedEffect(map, highlightedPoint, lineColor) {
        val point = highlightedPoint?.let { listOf(Feature.fromGeometry(it.toMapboxPoint())) } ?: emptyList()
        map.getStyle { style ->
            showFeatures(style, HIGHLIGHT_SOURCE, point) {
                listOf(CircleLayer("$HIGHLIGHT_SOURCE-circle", HIGHLIGHT_SOURCE).circleRadius(7.0).circleColor((lineColor ?: DEFAULT_LINE).toArgb()))
            }
        }
    }
    // This effect is keyed only on map, so the three sources and their layers are removed when
    // RouteLayer leaves composition or the map changes.
    DisposableEffect(map) {
        onDispose { removeFromMap(map, ROUTE_SOURCE, TRAVELED_SOURCE, HIGHLIGHT_SOURCE) }
    }
}

/**
 * Rounded caps and joins keep the ends and bends of the casing and the line matching at both
 * widths.
 */
private fun routeLine(layerId: String, sourceId: String, color: Color, width: Double): Layer = lineLayer(layerId, sourceId) {
    lineColor(color.toArgb())
    lineWidth(width)
    lineCap(LineCap.ROUND)
    lineJoin(LineJoin.ROUND)
}

/**
 * Puts [features] into the GeoJSON source [sourceId] of [style]; the first time, the source is
 * added with the [layers] that draw it, later the existing layers are replaced in place by [layers].
 */
fun showFeatures(style: Style, sourceId: String, features: List<Feature>, layers: () -> List<Layer>) {
    // A missing source and a source that is not GeoJSON both take the creation path below.
    val source = style.findSource(sourceId) as? GeoJsonSource
    if (source != null) {
        source.featureCollection(FeatureCollection.fromFeatures(features))
        // Each layer is removed and added back at the same index, so its new paint replaces the
        // old one without changing the draw order. A layer that is not in the style yet is
        // skipped.
        layers().forEach { layer ->
            val index = style.getStyleLayerIds().indexOf(layer.layerId)
            if (index < 0) return@forEach
            style.removeStyleLayer(layer.layerId)
            style.addLayerAt(layer, index)
        }
        return
    }
    // On the first call the layers are added in list order on top of the style, so earlier layers
    // are drawn beneath later ones.
    style.addSource(geoJsonSource(sourceId) { featureCollection(FeatureCollection.fromFeatures(features)) })
    layers().forEach { style.addLayer(it) }
}

/** Takes the sources [sourceIds] and the layers drawing them off the map's style. */
fun removeFromMap(map: MapboxMap, vararg sourceIds: String) {
    // Without a loaded style there is nothing to remove, so the call returns.
    val style = map.getStyle() ?: return
    for (sourceId in sourceIds) {
        // The layers that draw the source are removed first, so the source is no longer in use
        // when it is removed.
        style.getLayersTopDown().filter { it.sourceId == sourceId }.forEach { style.removeStyleLayer(it.layerId) }
        style.removeStyleSource(sourceId)
    }
}
