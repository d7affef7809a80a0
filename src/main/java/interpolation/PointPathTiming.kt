package interpolation

import android.animation.TimeInterpolator
import com.mapbox.geojson.Point
import com.mapbox.turf.TurfMeasurement

/**
 * Timing of an animation that runs from [start] through [points] (the last one is its end): each
 * leg takes the same share of the time, and [interpolator] turns the time fraction into the
 * fraction of the whole distance covered, so the puck passes every key point at its own time.
 */
class PointPathTiming(start: Point, points: Array<Point>) {

    @JvmField
    val interpolator: TimeInterpolator

    init {
        val path = listOf(start) + points
        val legs = path.zipWithNext { from, to -> TurfMeasurement.distance(from, to) }
        val total = legs.sum()
        // Distance fraction reached at the end of each leg; with no distance at all, time passes linearly.
        val reached = legs.runningFold(0.0) { covered, leg -> covered + leg }.map { if (total > 0.0) it / total else 0.0 }
        interpolator = if (legs.isEmpty() || total <= 0.0) {
            TimeInterpolator { it }
        } else {
            TimeInterpolator { input ->
                val position = input.coerceIn(0f, 1f) * legs.size
                val leg = position.toInt().coerceAtMost(legs.size - 1)
                val within = position - leg
                (reached[leg] + (reached[leg + 1] - reached[leg]) * within).toFloat()
            }
        }
    }
}
