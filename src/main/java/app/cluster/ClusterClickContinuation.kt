/*
 * Bundles a cluster layer with a tapped screen point; run() turns the point into a box and
 * forwards it as a CLICK.
 */
package app.cluster

import app.location.utils.toScreenBox
import com.mapbox.maps.ScreenCoordinate

internal class ClusterClickContinuation(
    val layer: ClusterLayer,
    val coordinate: ScreenCoordinate
)

internal suspend fun ClusterClickContinuation.run(): Boolean =
    layer.handleClick(coordinate.toScreenBox(), MapGestureType.CLICK)
