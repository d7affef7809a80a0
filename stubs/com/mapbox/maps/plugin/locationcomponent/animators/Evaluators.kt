// Stand-in for the Mapbox Maps location-puck evaluators (Mapbox Maps SDK, not served): linear
// interpolation of the puck's position and of its bearing or accuracy radius.
package com.mapbox.maps.plugin.locationcomponent.animators

import android.animation.TypeEvaluator
import com.mapbox.geojson.Point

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
}
