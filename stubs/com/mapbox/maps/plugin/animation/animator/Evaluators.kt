// Stand-in for the Mapbox Maps camera animator evaluators (Mapbox Maps SDK, not served): linear
// interpolation of the camera's centre, zoom-like doubles, paddings and screen anchors.
package com.mapbox.maps.plugin.animation.animator

import android.animation.TypeEvaluator
import com.mapbox.geojson.Point
import com.mapbox.maps.EdgeInsets
import com.mapbox.maps.ScreenCoordinate

object Evaluators {
    @JvmField
    val POINT = TypeEvaluator<Point> { fraction, start, end ->
        Point.fromLngLat(
            start.longitude() + (end.longitude() - start.longitude()) * fraction,
            start.latitude() + (end.latitude() - start.latitude()) * fraction,
        )
    }

    @JvmField
    val DOUBLE = TypeEvaluator<Double> { fraction, start, end -> start + (end - start) * fraction }

    @JvmField
    val EDGE_INSET = TypeEvaluator<EdgeInsets> { fraction, start, end ->
        EdgeInsets(
            start.top + (end.top - start.top) * fraction,
            start.left + (end.left - start.left) * fraction,
            start.bottom + (end.bottom - start.bottom) * fraction,
            start.right + (end.right - start.right) * fraction,
        )
    }

    @JvmField
    val SCREEN_COORDINATE = TypeEvaluator<ScreenCoordinate> { fraction, start, end ->
        ScreenCoordinate(start.x + (end.x - start.x) * fraction, start.y + (end.y - start.y) * fraction)
    }
}
