/*
 * Stores every argument of one BitmapIcon call so that Compose can run that call again with a
 * fresh Composer. The changed value it passes comes from the captured bits, not from the int it is
 * invoked with.
 */
package ui.image

import android.graphics.Bitmap
import app.explore.BitmapIcon
import app.geo.LatLng
import app.map3.ImageRequest
import app.ui5.interleaveBits
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Restart lambda that recomposes BitmapIcon with the captured arguments
class BitmapIconLambda(val request: ImageRequest, val title: String?, val bitmap: Bitmap, val icon: LatLng, val scale: Double, val alpha: Float, val label: String?, val changed: Int) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, ignoredChanged: Int) {
        // Setting bit 0 comes before interleaveBits, so a captured changed of 6 reaches
        // interleaveBits as 7.
        val updatedChanged = interleaveBits(changed or 1)
        BitmapIcon(request, title, bitmap, icon, scale, alpha, label, composer, updatedChanged)
    }
}
