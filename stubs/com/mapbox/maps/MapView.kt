// Stand-in for the Mapbox Maps MapView (Mapbox Maps SDK, not served): a plain FrameLayout that holds a MapboxMap, feeds it its
// size, and turns taps, long presses, drags, flings and pinches into the map's gestures and camera moves. Nothing is rendered.
package com.mapbox.maps

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.widget.FrameLayout
import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.common.StandInStorage
import com.mapbox.maps.plugin.Plugin
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl
import kotlin.math.ln

open class MapView @JvmOverloads constructor(
    context: Context,
    val mapInitOptions: MapInitOptions = MapInitOptions(context),
) : FrameLayout(context) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, MapInitOptions(context, attrs = attrs))

    internal val locationComponent = LocationComponentPluginImpl()
    private val mapboxMap: MapboxMap
    private val moveDetector = MoveGestureDetector()
    private val scaleDetector = StandardScaleGestureDetector()
    private var moving = false
    var isStarted = false
        private set
    var isDestroyed = false
        private set

    init {
        StandInStorage.init(context)
        com.mapbox.common.ReachabilityFactory.init(context)
        val plugins = HashMap<String, Any>()
        mapboxMap = MapboxMap(plugins)
        // Only the gestures, camera and location-component ids get an instance. Compass, scalebar
        // and lifecycle map to nothing, so getPlugin returns null for them, where the SDK creates
        // those plugins.
        for (plugin in mapInitOptions.plugins) {
            when (plugin.id) {
                Plugin.MAPBOX_GESTURES_PLUGIN_ID -> plugins[plugin.id] = mapboxMap.gestures
                Plugin.MAPBOX_CAMERA_PLUGIN_ID -> plugins[plugin.id] = mapboxMap.cameraAnimations
                Plugin.MAPBOX_LOCATION_COMPONENT_PLUGIN_ID -> plugins[plugin.id] = locationComponent
                else -> if (plugin is Plugin.Custom) plugins[plugin.id] = plugin.instance
            }
        }
        mapInitOptions.cameraOptions?.let { mapboxMap.setCamera(it) }
        mapInitOptions.styleUri?.let { mapboxMap.loadStyleUri(it) }
    }

    fun getMapboxMap(): MapboxMap = mapboxMap

    fun onStart() { isStarted = true }

    fun onStop() { isStarted = false }

    /**
     * Does nothing here, while the SDK's MapView asks the map to reduce its memory use.
     */
    fun onLowMemory() {}

    fun onDestroy() {
        isDestroyed = true
        isStarted = false
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        mapboxMap.setSize(w.toFloat(), h.toFloat())
    }

    /**
     * There is no double-tap, rotate or tilt handling, so a double tap never zooms in and two
     * fingers never turn the bearing, unlike the SDK's default gestures.
     */
    private val tapDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
        override fun onDown(e: MotionEvent): Boolean = true

        override fun onSingleTapConfirmed(e: MotionEvent): Boolean =
            mapboxMap.gestures.dispatchClick(mapboxMap.coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble())))

        override fun onLongPress(e: MotionEvent) {
            mapboxMap.gestures.dispatchLongClick(mapboxMap.coordinateForPixel(ScreenCoordinate(e.x.toDouble(), e.y.toDouble())))
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            moveDetector.update(distanceX, distanceY)
            if (!moving) {
                moving = true
                mapboxMap.gestures.dispatchMoveBegin(moveDetector)
            }
            if (!mapboxMap.gestures.dispatchMove(moveDetector)) {
                val state = mapboxMap.getCameraState()
                val focus = mapboxMap.pixelForCoordinate(state.center)
                val target = mapboxMap.coordinateForPixel(ScreenCoordinate(focus.x + distanceX, focus.y + distanceY))
                mapboxMap.setCamera(CameraOptions.Builder().center(target).build())
            }
            return true
        }

        // Only the listeners hear about the fling, and the camera doesn't keep gliding as it does
        // in the SDK.
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            mapboxMap.gestures.dispatchFling()
            return true
        }
    })

    private val pinchDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            mapboxMap.gestures.dispatchScaleBegin(scaleDetector)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            scaleDetector.update(detector.scaleFactor)
            // Zoom changes around the camera center rather than around the pinch focal point the
            // SDK zooms toward.
            val zoom = mapboxMap.getCameraState().zoom + ln(detector.scaleFactor.toDouble()) / ln(2.0)
            mapboxMap.setCamera(CameraOptions.Builder().zoom(zoom).build())
            mapboxMap.gestures.dispatchScale(scaleDetector)
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            mapboxMap.gestures.dispatchScaleEnd(scaleDetector)
        }
    })

    override fun onTouchEvent(event: MotionEvent): Boolean {
        pinchDetector.onTouchEvent(event)
        tapDetector.onTouchEvent(event)
        if ((event.actionMasked == MotionEvent.ACTION_UP || event.actionMasked == MotionEvent.ACTION_CANCEL) && moving) {
            moving = false
            mapboxMap.gestures.dispatchMoveEnd(moveDetector)
        }
        return true
    }
}
