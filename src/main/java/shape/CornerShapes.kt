package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Written for app.vitamin.Dimens, which builds the design system's corner shapes from Java:
 * a shape with every corner rounded by the given radius in dp.
 */
object CornerShapes {
    @JvmStatic
    fun rounded(radiusDp: Int): RoundedCornerShape = RoundedCornerShape(radiusDp.dp)
}
