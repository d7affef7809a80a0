/*
 * Captures the arguments of one BitmapPair call, several of them nullable, so Compose can repeat
 * the call with a new Composer. It carries two int values: changed, which is transformed on each
 * run, and defaultFlags.
 */
package ui.image

import android.graphics.Bitmap
import app.explore.BitmapPair
import app.geo.LatLng
import app.map3.ImageRequest
import app.ui5.interleaveBits
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restart lambda that recomposes BitmapPair with the captured arguments
class BitmapPairLambda(val request: ImageRequest, val title: String?, val leadingIcon: LatLng, val trailingIcon: LatLng?, val bitmap: Bitmap?, val overlayBitmap: Bitmap?, val subtitle: String?, val caption: String?, val footer: String?, val scale: Double, val changed: Int, val defaultFlags: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        val updatedChanged = interleaveBits(changed or 1)
        // Only changed goes through the or 1 and interleaveBits step, while defaultFlags reaches
        // BitmapPair exactly as captured; a captured changed of 2 reaches interleaveBits as 3.
        BitmapPair(request, title, leadingIcon, trailingIcon, bitmap, overlayBitmap, subtitle, caption, footer, scale, composer, updatedChanged, defaultFlags)
    }
}
