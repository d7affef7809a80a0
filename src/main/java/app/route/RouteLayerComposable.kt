/*
 * Captures every argument of one RouteItem call so that the Compose runtime can run it again with
 * a fresh Composer. invoke forwards the captured fields in declaration order and puts the composer
 * right after strokeScale.
 */
package app.route

import android.graphics.Bitmap
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.layout.ContentPadding
import app.map3.ImageRequest
import app.routeitem.RouteItem
import app.ui5.interleaveBits
import markers.AnimationConfig

// Restarts RouteItem with the captured arguments; the last three values are its flag words.
class RouteLayerComposable(
    private val holder: ImageRequest,
    private val slotId: String,
    private val layerId: String,
    private val routeColor: Color,
    private val opacity: Double,
    private val routeWidth: Float,
    private val outlineColor: Color,
    private val outlineBlur: Double,
    private val outlineWidth: Float,
    private val layout: AnimationConfig,
    private val padding: ContentPadding,
    private val icon: Bitmap,
    private val symbolSize: Float,
    private val symbolSpacing: Double,
    private val spriteSheet: Bitmap,
    private val defaultIcon: Bitmap,
    private val pathStyle: String,
    private val linePattern: String,
    private val dashPattern: String,
    private val strokeScale: Double,
    private val minScale: Int,
    private val maxScale: Int,
    private val slot: Int,
) : (Composer, Int) -> Unit {
    /**
     * The changed argument is not forwarded; RouteItem takes its flag words only from the captured
     * minScale, maxScale and slot.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // minScale is ORed with 1 before interleaveBits, so its lowest bit is always set: 4
        // becomes 5, and 5 stays 5. maxScale goes through interleaveBits without that OR, and slot
        // is passed as it is.
        RouteItem(
            holder, slotId, layerId, routeColor, opacity, routeWidth,
            outlineColor, outlineBlur, outlineWidth, layout, padding,
            icon, symbolSize, symbolSpacing, spriteSheet, defaultIcon,
            pathStyle, linePattern, dashPattern, strokeScale, composer,
            (minScale or 1).interleaveBits(), maxScale.interleaveBits(), slot,
        )
    }
}
