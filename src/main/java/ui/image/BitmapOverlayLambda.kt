/*
 * Captures all ten BitmapOverlay arguments, including both icon positions, so the call can be
 * rerun with whatever Composer invokes it. The int passed at invocation is ignored in favour of
 * the captured changed bits.
 */
package ui.image

import android.graphics.Bitmap
import app.explore.BitmapOverlay
import app.geo.LatLng
import app.map3.ImageRequest
import app.ui5.interleaveBits
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restart lambda that recomposes BitmapOverlay with the captured arguments
class BitmapOverlayLambda(val request: ImageRequest, val title: String?, val bitmap: Bitmap, val leadingIcon: LatLng, val trailingIcon: LatLng, val scale: Double, val alpha: Float, val label: String?, val description: String?, val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // changed or 1 forces bit 0 on before interleaveBits; a captured 4 reaches interleaveBits
        // as 5, and a captured 5 stays 5.
        val updatedChanged = interleaveBits(changed or 1)
        BitmapOverlay(request, title, bitmap, leadingIcon, trailingIcon, scale, alpha, label, description, composer, updatedChanged)
    }
}
