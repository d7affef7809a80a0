// Stand-in for the Mapbox Maps MapboxMap (Mapbox Maps SDK, not served): no renderer; it keeps the style and the camera, projects
// coordinates with Web Mercator onto the view's size, and answers feature queries from the GeoJSON sources of the style's layers.
package com.mapbox.maps

import android.os.Handler
import android.os.Looper
import com.mapbox.bindgen.Expected
import com.mapbox.bindgen.ExpectedFactory
import com.mapbox.bindgen.None
import com.mapbox.common.Cancelable
import com.mapbox.geojson.Feature
import com.mapbox.geojson.Geometry
import com.mapbox.geojson.GeometryCollection
import com.mapbox.geojson.LineString
import com.mapbox.geojson.MultiLineString
import com.mapbox.geojson.MultiPoint
import com.mapbox.geojson.MultiPolygon
import com.mapbox.geojson.Point
import com.mapbox.geojson.Polygon
import com.mapbox.maps.extension.observable.eventdata.CameraChangedEventData
import com.mapbox.maps.extension.observable.eventdata.MapLoadedEventData
import com.mapbox.maps.extension.observable.eventdata.StyleLoadedEventData
import com.mapbox.maps.extension.style.expressions.generated.Expression
import com.mapbox.maps.extension.style.layers.Layer
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource
import com.mapbox.maps.plugin.animation.CameraAnimationsPlugin
import com.mapbox.maps.plugin.delegates.MapPluginExtensionsDelegate
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate
import com.mapbox.maps.plugin.delegates.listeners.OnCameraChangeListener
import com.mapbox.maps.plugin.delegates.listeners.OnMapLoadedListener
import com.mapbox.maps.plugin.delegates.listeners.OnStyleLoadedListener
import com.mapbox.maps.plugin.gestures.GesturesPlugin
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.hypot
import kotlin.math.ln
import kotlin.math.log2
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sin
import kotlin.math.tan

class MapboxMap internal constructor(private val plugins: Map<String, Any> = emptyMap()) :
    MapPluginExtensionsDelegate, MapPluginProviderDelegate {

    private val mainHandler = Handler(Looper.getMainLooper())
    private var style: Style? = null
    private var width = 0f
    private var height = 0f
    private var camera = CameraState(Point.fromLngLat(0.0, 0.0), EdgeInsets(0.0, 0.0, 0.0, 0.0), 0.0, 0.0, 0.0)
    private var bounds = CameraBounds(null, 22.0, 0.0, 85.0, 0.0)
    private var mapLoaded = false

    private val cameraListeners = CopyOnWriteArrayList<OnCameraChangeListener>()
    private val styleLoadedListeners = CopyOnWriteArrayList<OnStyleLoadedListener>()
    private val mapLoadedListeners = CopyOnWriteArrayList<OnMapLoadedListener>()

    internal val gestures: GesturesPlugin = GesturesPlugin()
    internal val cameraAnimations: CameraAnimationsPlugin = CameraAnimationsPlugin(this)

    // Style

    fun getStyle(): Style? = style

    fun getStyle(onStyleLoaded: Style.OnStyleLoaded) {
        val current = style
        if (current != null) onStyleLoaded.onStyleLoaded(current) else pendingStyleCallbacks.add(onStyleLoaded)
    }

    private val pendingStyleCallbacks = CopyOnWriteArrayList<Style.OnStyleLoaded>()

    /** Replaces the style with an empty one for [styleUri]; the load is reported on the main thread. */
    @JvmOverloads
    fun loadStyleUri(styleUri: String, onStyleLoaded: Style.OnStyleLoaded? = null) {
        val loaded = Style(styleUri)
        mainHandler.post {
            style = loaded
            val now = System.currentTimeMillis()
            onStyleLoaded?.onStyleLoaded(loaded)
            pendingStyleCallbacks.forEach { it.onStyleLoaded(loaded) }
            pendingStyleCallbacks.clear()
            styleLoadedListeners.forEach { it.onStyleLoaded(StyleLoadedEventData(now, now)) }
            // Map-loaded fires with the first style load, while in the SDK it fires once the map
            // has fully rendered.
            if (!mapLoaded) {
                mapLoaded = true
                mapLoadedListeners.forEach { it.onMapLoaded(MapLoadedEventData(now, now)) }
            }
        }
    }

    // Listeners

    fun addOnCameraChangeListener(listener: OnCameraChangeListener) { cameraListeners.add(listener) }
    fun removeOnCameraChangeListener(listener: OnCameraChangeListener) { cameraListeners.remove(listener) }
    fun addOnStyleLoadedListener(listener: OnStyleLoadedListener) { styleLoadedListeners.add(listener) }
    fun removeOnStyleLoadedListener(listener: OnStyleLoadedListener) { styleLoadedListeners.remove(listener) }
    fun addOnMapLoadedListener(listener: OnMapLoadedListener) { mapLoadedListeners.add(listener) }
    fun removeOnMapLoadedListener(listener: OnMapLoadedListener) { mapLoadedListeners.remove(listener) }

    private fun notifyCameraChanged() {
        val now = System.currentTimeMillis()
        cameraListeners.forEach { it.onCameraChanged(CameraChangedEventData(now, now)) }
    }

    // Camera

    fun getCameraState(): CameraState = camera

    fun getSize(): Size = Size(width, height)

    internal fun setSize(width: Float, height: Float) {
        if (width == this.width && height == this.height) return
        this.width = width
        this.height = height
        notifyCameraChanged()
    }

    /**
     * Only zoom and pitch are clamped. The center may leave bounds.bounds, whereas the SDK keeps
     * the camera within those bounds.
     */
    fun setCamera(options: CameraOptions) {
        camera = CameraState(
            options.center ?: camera.center,
            options.padding ?: camera.padding,
            (options.zoom ?: camera.zoom).coerceIn(bounds.minZoom, bounds.maxZoom),
            options.bearing ?: camera.bearing,
            (options.pitch ?: camera.pitch).coerceIn(bounds.minPitch, bounds.maxPitch),
        )
        notifyCameraChanged()
    }

    /**
     * This always returns success without checking the values. The SDK reports an error for
     * invalid limits such as a min zoom above the max zoom.
     */
    fun setBounds(options: CameraBoundsOptions): Expected<String, None> {
        bounds = CameraBounds(
            options.bounds ?: bounds.bounds,
            options.maxZoom ?: bounds.maxZoom,
            options.minZoom ?: bounds.minZoom,
            options.maxPitch ?: bounds.maxPitch,
            options.minPitch ?: bounds.minPitch,
        )
        return ExpectedFactory.createNone()
    }

    fun getBounds(): CameraBounds = bounds

    @JvmOverloads
    fun cameraForCoordinates(
        coordinates: List<Point>,
        padding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions {
        // The fit uses the unrotated box of the points at zoom 0. The bearing and pitch passed in
        // are copied into the result but don't change its center or zoom, unlike in the SDK.
        val builder = CameraOptions.Builder().bearing(bearing ?: camera.bearing).pitch(pitch ?: camera.pitch)
        if (coordinates.isEmpty()) return builder.center(camera.center).zoom(camera.zoom).build()
        val pad = padding ?: EdgeInsets(0.0, 0.0, 0.0, 0.0)
        val xs = coordinates.map { lngToX(it.longitude(), 0.0) }
        val ys = coordinates.map { latToY(it.latitude(), 0.0) }
        val center = Point.fromLngLat(
            xToLng((xs.min() + xs.max()) / 2, 0.0),
            yToLat((ys.min() + ys.max()) / 2, 0.0),
        )
        val availableWidth = (if (width > 0) width.toDouble() else TILE_SIZE) - pad.left - pad.right
        val availableHeight = (if (height > 0) height.toDouble() else TILE_SIZE) - pad.top - pad.bottom
        val spanX = xs.max() - xs.min()
        val spanY = ys.max() - ys.min()
        val zoom = if (spanX <= 0.0 && spanY <= 0.0) {
            bounds.maxZoom
        } else {
            log2(min(
                if (spanX > 0) max(availableWidth, 1.0) / spanX else Double.MAX_VALUE,
                if (spanY > 0) max(availableHeight, 1.0) / spanY else Double.MAX_VALUE,
            ))
        }
        return builder.center(center).padding(padding).zoom(zoom.coerceIn(bounds.minZoom, bounds.maxZoom)).build()
    }

    @JvmOverloads
    fun cameraForGeometry(
        geometry: Geometry,
        padding: EdgeInsets? = null,
        bearing: Double? = null,
        pitch: Double? = null,
    ): CameraOptions = cameraForCoordinates(pointsOf(geometry), padding, bearing, pitch)

    /** The corners of what the camera [options] would show. */
    fun coordinateBoundsForCamera(options: CameraOptions): CoordinateBounds {
        // Bearing, pitch and padding are ignored, so the result is the unrotated view rectangle
        // around the center, while the SDK's result reflects the rotated and tilted view.
        val center = options.center ?: camera.center
        val zoom = options.zoom ?: camera.zoom
        val w = if (width > 0) width.toDouble() else TILE_SIZE
        val h = if (height > 0) height.toDouble() else TILE_SIZE
        val cx = lngToX(center.longitude(), zoom)
        val cy = latToY(center.latitude(), zoom)
        val southwest = Point.fromLngLat(xToLng(cx - w / 2, zoom), yToLat(cy + h / 2, zoom))
        val northeast = Point.fromLngLat(xToLng(cx + w / 2, zoom), yToLat(cy - h / 2, zoom))
        return CoordinateBounds(southwest, northeast)
    }

    /** Screen position of [coordinate]: the camera center sits at the center of the padded view. */
    fun pixelForCoordinate(coordinate: Point): ScreenCoordinate {
        // The projection is flat and pitch is never applied, whereas the SDK projects through the
        // tilted camera.
        val zoom = camera.zoom
        val dx = lngToX(coordinate.longitude(), zoom) - lngToX(camera.center.longitude(), zoom)
        val dy = latToY(coordinate.latitude(), zoom) - latToY(camera.center.latitude(), zoom)
        val angle = -camera.bearing * PI / 180
        val rx = dx * cos(angle) - dy * sin(angle)
        val ry = dx * sin(angle) + dy * cos(angle)
        return ScreenCoordinate(focusX() + rx, focusY() + ry)
    }

    fun coordinateForPixel(pixel: ScreenCoordinate): Point {
        val zoom = camera.zoom
        val angle = camera.bearing * PI / 180
        val rx = pixel.x - focusX()
        val ry = pixel.y - focusY()
        val dx = rx * cos(angle) - ry * sin(angle)
        val dy = rx * sin(angle) + ry * cos(angle)
        return Point.fromLngLat(
            xToLng(lngToX(camera.center.longitude(), zoom) + dx, zoom),
            yToLat(latToY(camera.center.latitude(), zoom) + dy, zoom),
        )
    }

    private fun focusX(): Double = camera.padding.left + (width - camera.padding.left - camera.padding.right) / 2

    private fun focusY(): Double = camera.padding.top + (height - camera.padding.top - camera.padding.bottom) / 2

    // Queries

    /** There is no render thread: the work runs at once on the calling thread. */
    fun executeOnRenderThread(runnable: Runnable) = runnable.run()

    fun queryRenderedFeatures(
        geometry: RenderedQueryGeometry,
        options: RenderedQueryOptions,
        callback: QueryFeaturesCallback,
    ): Cancelable {
        // The callback runs before this returns, and the returned Cancelable does nothing. In the
        // SDK the result arrives asynchronously.
        callback.run(ExpectedFactory.createValue(queryFeatures(geometry, options)))
        return Cancelable { }
    }

    fun queryRenderedFeatures(box: ScreenBox, options: RenderedQueryOptions, callback: QueryFeaturesCallback): Cancelable =
        queryRenderedFeatures(RenderedQueryGeometry(box), options, callback)

    private fun queryFeatures(geometry: RenderedQueryGeometry, options: RenderedQueryOptions): List<QueriedFeature> {
        val current = style ?: return emptyList()
        val found = ArrayList<QueriedFeature>()
        val seen = HashSet<Feature>()
        for (layer in current.getLayersTopDown()) {
            if (options.layerIds != null && layer.layerId !in options.layerIds!!) continue
            val sourceId = layer.sourceId ?: continue
            val source = current.findSource(sourceId) as? GeoJsonSource ?: continue
            for (feature in drawn(source)) {
                val g = feature.geometry() ?: continue
                if (!matchesFilter(layer, feature)) continue
                // A feature is hit only through its vertices, either within HIT_RADIUS pixels or
                // inside the box. A tap inside a polygon or along a line away from its vertices
                // misses it, unlike the SDK's test against rendered shapes.
                if (pointsOf(g).any { hits(geometry, pixelForCoordinate(it)) } && seen.add(feature)) {
                    found.add(QueriedFeature(feature, sourceId, null, null))
                }
            }
        }
        return found
    }

    /**
     * What a source draws now: a clustering source at or below its cluster max zoom draws the points within its cluster
     * radius (pixels) of a first point as one cluster feature there, carrying point_count.
     */
    private fun drawn(source: GeoJsonSource): List<Feature> {
        if (!source.cluster || camera.zoom > (source.clusterMaxZoom ?: 14L)) return source.features
        val groups = ArrayList<MutableList<Feature>>()
        for (feature in source.features) {
            val p = feature.geometry() as? Point
            val group = p?.let { groups.firstOrNull { g -> (g[0].geometry() as? Point)?.let { c -> pixelDistance(c, p) <= source.clusterRadius } == true } }
            if (group != null) group.add(feature) else groups.add(mutableListOf(feature))
        }
        // A cluster sits at its group's first point and carries no cluster_id. The SDK places it
        // at the group's center and also adds cluster_id and point_count_abbreviated.
        return groups.map { g ->
            if (g.size == 1) g[0]
            else Feature.fromGeometry(g[0].geometry(), com.google.gson.JsonObject().apply { addProperty("cluster", true); addProperty("point_count", g.size) })
        }
    }

    private fun pixelDistance(a: Point, b: Point): Double =
        pixelForCoordinate(a).let { p -> pixelForCoordinate(b).let { q -> hypot(p.x - q.x, p.y - q.y) } }

    private fun hits(geometry: RenderedQueryGeometry, pixel: ScreenCoordinate): Boolean = when {
        geometry.isScreenBox -> geometry.screenBox.contains(pixel)
        geometry.isScreenCoordinate ->
            hypot(pixel.x - geometry.screenCoordinate.x, pixel.y - geometry.screenCoordinate.y) <= HIT_RADIUS
        else -> geometry.screenCoordinates.any { hypot(pixel.x - it.x, pixel.y - it.y) <= HIT_RADIUS }
    }

    /** Applies the layer's "has" and "!" filters; other filters let every feature through. */
    private fun matchesFilter(layer: Layer, feature: Feature): Boolean {
        val filter = layer.filter ?: return true
        return evaluate(filter, feature) ?: true
    }

    private fun evaluate(expression: Expression, feature: Feature): Boolean? = when (expression.operator) {
        "has" -> (expression.arguments.firstOrNull()?.literalValue as? String)?.let { feature.hasProperty(it) }
        "!" -> expression.arguments.firstOrNull()?.let { evaluate(it, feature) }?.not()
        else -> null
    }

    /** Only a feature carrying "point_count" (drawn for points close together) is a cluster. */
    fun getGeoJsonClusterExpansionZoom(sourceIdentifier: String, cluster: Feature, callback: QueryFeatureExtensionCallback) {
        callback.run(
            if (isCluster(sourceIdentifier, cluster)) {
                // This gives one level above the current zoom, capped at the max zoom, rather than
                // the zoom at which the SDK's clusterer splits this cluster.
                ExpectedFactory.createValue(FeatureExtensionValue(min(camera.zoom + 1, bounds.maxZoom), null))
            } else {
                ExpectedFactory.createError("Feature is not a cluster of source $sourceIdentifier")
            }
        )
    }

    @JvmOverloads
    fun getGeoJsonClusterLeaves(
        sourceIdentifier: String,
        cluster: Feature,
        limit: Long = 10,
        offset: Long = 0,
        callback: QueryFeatureExtensionCallback,
    ) {
        if (!isCluster(sourceIdentifier, cluster)) {
            callback.run(ExpectedFactory.createError("Feature is not a cluster of source $sourceIdentifier"))
            return
        }
        val source = style?.findSource(sourceIdentifier) as GeoJsonSource
        val center = pixelForCoordinate(cluster.geometry() as Point)
        // Leaves are the unclustered points now within clusterRadius pixels of the cluster's
        // point, and these need not be the points drawn() grouped into it. The SDK returns the
        // cluster's own members.
        val leaves = source.features.filter { leaf ->
            val g = leaf.geometry() as? Point ?: return@filter false
            val p = pixelForCoordinate(g)
            !leaf.hasProperty("point_count") && hypot(p.x - center.x, p.y - center.y) <= source.clusterRadius
        }.drop(offset.toInt()).take(limit.toInt())
        callback.run(ExpectedFactory.createValue(FeatureExtensionValue(null, leaves)))
    }

    private fun isCluster(sourceIdentifier: String, feature: Feature): Boolean =
        style?.findSource(sourceIdentifier) is GeoJsonSource && feature.hasProperty("point_count") && feature.geometry() is Point

    // Plugins

    override fun <T> gesturesPlugin(function: GesturesPlugin.() -> T): T? = gestures.function()

    override fun <T> cameraAnimationsPlugin(function: CameraAnimationsPlugin.() -> T): T? = cameraAnimations.function()

    @Suppress("UNCHECKED_CAST")
    override fun <T> getPlugin(id: String): T? = plugins[id] as T?

    companion object {
        private const val TILE_SIZE = 512.0
        private const val HIT_RADIUS = 24.0

        private fun worldSize(zoom: Double) = TILE_SIZE * Math.pow(2.0, zoom)
        private fun lngToX(lng: Double, zoom: Double) = (lng + 180.0) / 360.0 * worldSize(zoom)
        private fun latToY(lat: Double, zoom: Double): Double {
            val r = lat.coerceIn(-85.0511, 85.0511) * PI / 180
            return (1 - ln(tan(r) + 1 / cos(r)) / PI) / 2 * worldSize(zoom)
        }
        private fun xToLng(x: Double, zoom: Double) = x / worldSize(zoom) * 360.0 - 180.0
        private fun yToLat(y: Double, zoom: Double): Double {
            val n = PI - 2 * PI * y / worldSize(zoom)
            return 180 / PI * atan(0.5 * (exp(n) - exp(-n)))
        }

        internal fun pointsOf(geometry: Geometry): List<Point> = when (geometry) {
            is Point -> listOf(geometry)
            is LineString -> geometry.coordinates()
            is MultiPoint -> geometry.coordinates()
            is Polygon -> geometry.coordinates().flatten()
            is MultiLineString -> geometry.coordinates().flatten()
            is MultiPolygon -> geometry.coordinates().flatten().flatten()
            is GeometryCollection -> geometry.geometries().flatMap { pointsOf(it) }
            else -> emptyList()
        }
    }
}
