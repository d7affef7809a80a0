// Stand-in for the Mapbox gestures detectors (Mapbox Android gestures, not served): what a move or scale gesture reports.
package com.mapbox.android.gestures

class MoveGestureDetector {
    var lastDistanceX: Float = 0f
        internal set
    var lastDistanceY: Float = 0f
        internal set

    fun update(distanceX: Float, distanceY: Float) {
        lastDistanceX = distanceX
        lastDistanceY = distanceY
    }
}

class StandardScaleGestureDetector {
    var scaleFactor: Float = 1f
        private set

    fun update(scaleFactor: Float) {
        this.scaleFactor = scaleFactor
    }
}
