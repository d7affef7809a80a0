/*
 * Styles a Mapbox line layer from the current values of a RouteOverlay. The styleKind fixed at
 * construction chooses between two property sets, and invoke has the (LineLayerDsl) -> Unit shape
 * of a line-layer builder block.
 */
package app.route

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import com.mapbox.maps.extension.style.layers.generated.LineLayerDsl
import com.mapbox.maps.extension.style.layers.properties.generated.LineCap
import com.mapbox.maps.extension.style.layers.properties.generated.LineJoin

/**
 * Round-capped, round-joined line layer style, chosen by styleKind:
 * 0: width = bearing + tilt * 2, opacity = padding, color = delayMillis
 * any other value: width = bearing, opacity = removeFromStyle, color = durationMillis
 */
class LineLayerConfig(
    private val routeState: RouteOverlay,
    private val styleKind: Int,
) : (LineLayerDsl) -> Unit {
    override fun invoke(layer: LineLayerDsl) {
        when (styleKind) {
            0 -> {
                layer.lineCap(LineCap.ROUND)
                layer.lineJoin(LineJoin.ROUND)
                // Example: bearing 4.0 and tilt 1.5 give a width of 4.0 + 3.0 = 7.0.
                val outlineWidth = routeState.bearing + (routeState.tilt * 2)
                layer.lineWidth(outlineWidth)
                layer.lineOpacity(routeState.padding)
                // delayMillis is read as the raw packed value of a Compose Color, and toArgb then
                // gives the Int color form that the layer call takes.
                layer.lineColor(Color(routeState.delayMillis.toULong()).toArgb())
            }
            else -> {
                layer.lineCap(LineCap.ROUND)
                layer.lineJoin(LineJoin.ROUND)
                // Bearing is used alone here, so for the same state this line is narrower than
                // kind 0 whenever tilt is positive.
                layer.lineWidth(routeState.bearing)
                layer.lineOpacity(routeState.paddingAll)
                layer.lineColor(Color(routeState.durationMillis.toULong()).toArgb())
            }
        }
    }
}
