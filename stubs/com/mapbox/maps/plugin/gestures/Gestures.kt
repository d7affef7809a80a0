// Stand-in for the Mapbox Maps gestures plugin (Mapbox Maps SDK, not served): keeps the listeners and dispatches the gestures the map view sees.
package com.mapbox.maps.plugin.gestures

import com.mapbox.android.gestures.MoveGestureDetector
import com.mapbox.android.gestures.StandardScaleGestureDetector
import com.mapbox.geojson.Point
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Holds the map's gesture listeners and reaches them only through its dispatch methods. The SDK's
 * gestures plugin takes touches on the map view itself and recognizes the gestures. This stub
 * recognizes nothing and calls no listener on its own.
 */
fun interface OnMapClickListener {
    fun onMapClick(point: Point): Boolean
}

fun interface OnMapLongClickListener {
    fun onMapLongClick(point: Point): Boolean
}

fun interface OnFlingListener {
    fun onFling()
}

interface OnMoveListener {
    fun onMoveBegin(detector: MoveGestureDetector)
    fun onMove(detector: MoveGestureDetector): Boolean
    fun onMoveEnd(detector: MoveGestureDetector)
}

interface OnScaleListener {
    fun onScaleBegin(detector: StandardScaleGestureDetector)
    fun onScale(detector: StandardScaleGestureDetector)
    fun onScaleEnd(detector: StandardScaleGestureDetector)
}

class GesturesPlugin {
    private val clickListeners = CopyOnWriteArrayList<OnMapClickListener>()
    private val longClickListeners = CopyOnWriteArrayList<OnMapLongClickListener>()
    private val flingListeners = CopyOnWriteArrayList<OnFlingListener>()
    private val moveListeners = CopyOnWriteArrayList<OnMoveListener>()
    private val scaleListeners = CopyOnWriteArrayList<OnScaleListener>()

    fun addOnMapClickListener(listener: OnMapClickListener) { clickListeners.add(listener) }
    fun removeOnMapClickListener(listener: OnMapClickListener) { clickListeners.remove(listener) }
    fun addOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners.add(listener) }
    fun removeOnMapLongClickListener(listener: OnMapLongClickListener) { longClickListeners.remove(listener) }
    fun addOnFlingListener(listener: OnFlingListener) { flingListeners.add(listener) }
    fun removeOnFlingListener(listener: OnFlingListener) { flingListeners.remove(listener) }
    fun addOnMoveListener(listener: OnMoveListener) { moveListeners.add(listener) }
    fun removeOnMoveListener(listener: OnMoveListener) { moveListeners.remove(listener) }
    fun addOnScaleListener(listener: OnScaleListener) { scaleListeners.add(listener) }
    fun removeOnScaleListener(listener: OnScaleListener) { scaleListeners.remove(listener) }

    /** Offers a click to the listeners, last added first, until one consumes it. */
    fun dispatchClick(point: Point): Boolean = clickListeners.reversed().any { it.onMapClick(point) }

    fun dispatchLongClick(point: Point): Boolean = longClickListeners.reversed().any { it.onMapLongClick(point) }

    fun dispatchFling() = flingListeners.forEach { it.onFling() }

    fun dispatchMoveBegin(detector: MoveGestureDetector) = moveListeners.forEach { it.onMoveBegin(detector) }

    fun dispatchMove(detector: MoveGestureDetector): Boolean = moveListeners.any { it.onMove(detector) }

    fun dispatchMoveEnd(detector: MoveGestureDetector) = moveListeners.forEach { it.onMoveEnd(detector) }

    fun dispatchScaleBegin(detector: StandardScaleGestureDetector) = scaleListeners.forEach { it.onScaleBegin(detector) }

    fun dispatchScale(detector: StandardScaleGestureDetector) = scaleListeners.forEach { it.onScale(detector) }

    fun dispatchScaleEnd(detector: StandardScaleGestureDetector) = scaleListeners.forEach { it.onScaleEnd(detector) }
}
