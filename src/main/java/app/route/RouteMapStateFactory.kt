/*
 * Builds a RouteOverlay on demand from values captured at construction. It pulls the map out of
 * the holder and turns dp-sized inputs into pixels with the captured Density. Each invoke call
 * repeats these conversions and returns a new RouteOverlay.
 */
package app.route
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import android.graphics.Bitmap
import androidx.compose.ui.graphics.Color
import app.layout.ContentPadding
import app.map3.ImageRequest
import app.map3.MapViewHolder
import app.surveys.toDpPadding
import com.mapbox.geojson.Point
import markers.AnimationConfig

/**
 * Throws ClassCastException if holder is not a MapViewHolder. Width, outline width and symbol size
 * go through density.toPx before use; the outline value stays a Float while the other two become
 * Double.
 */
class RouteMapStateFactory(
    private val holder: ImageRequest,
    private val id: String,
    private val coords: List<Point>,
    private val color: Color,
    private val opacity: Double,
    private val density: Density,
    private val secondaryColor: Color,
    private val blur: Double,
    private val layout: AnimationConfig,
    private val padding: ContentPadding,
    private val icon: Bitmap,
    private val symbolSpacing: Double,
    private val width: Float,
    private val outlineWidth: Float,
    private val symbolSize: Float,
) : () -> RouteOverlay {
    override fun invoke(): RouteOverlay {
        val mapView = (holder as MapViewHolder).mapView
        // getMapboxMap is called on every invoke rather than once at construction.
        val mapbox = mapView.getMapboxMap()
        // Example: a width of 4f at density 2.5 gives 10.0 pixels; the plain Float input is
        // treated as dp.
        val dpWidth = with(density) { width.dp.toPx() }.toDouble()
        val dpOutline = with(density) { outlineWidth.dp.toPx() }
        // Padding is converted with the same captured density as the three sizes.
        val dpPadding = padding.toDpPadding(density)
        val dpSize = with(density) { symbolSize.dp.toPx() }.toDouble()

        // Opacity, blur, symbolSpacing and both colors pass through without density scaling, so
        // only width, outlineWidth, symbolSize and padding differ from the captured inputs.
        return RouteOverlay(
            map = mapbox,
            id = id,
            coordinates = coords,
            color = color,
            opacity = opacity,
            width = dpWidth,
            secondaryColor = secondaryColor,
            blur = blur,
            outlineWidth = dpOutline,
            layout = layout,
            padding = dpPadding,
            icon = icon,
            symbolSize = dpSize,
            symbolSpacing = symbolSpacing,
        )
    }
}
