/*
 * Draw-cache callback that renders a bitmap through SurveyUtils at half the scope width and builds
 * an SRC_IN tint filter from tintColor. It then passes the bitmap, the filter, tintEnabled, shape
 * and clipEnabled to the scope.
 */
package app.collect

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.compose.utils.SurveyUtils
import kotlin.jvm.internal.Lambda
import androidx.compose.ui.graphics.asComposeColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.toPorterDuffMode

class DrawCacheTintLambda(
    private val tintColor: Long,
    private val tintEnabled: Boolean,
    private val shape: androidx.compose.ui.text.style.ResolvedTextDirection,
    private val clipEnabled: Boolean
) : Lambda<Any>(1), Function1<androidx.compose.ui.draw.CacheDrawScope, Any> {

    override fun invoke(drawScope: androidx.compose.ui.draw.CacheDrawScope): Any {
        // Half of the cache size width; for example, a width of 48 px gives 24.
        val radius = drawScope.size.width / 2.0f
        val cachedBitmap = SurveyUtils.renderToCachedBitmap(drawScope, radius)

        // Both branches build the filter from tintColor with mode 5. API 29 and above go through
        // android.graphics.BlendModeColorFilter, and lower levels build a PorterDuffColorFilter directly.
        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            // tintColor is a packed Compose color; it is wrapped back into a Color and converted
            // to an ARGB int for the Android filter.
            android.graphics.BlendModeColorFilter(androidx.compose.ui.graphics.Color(tintColor.toULong()).toArgb(), android.graphics.BlendMode.SRC_IN)
        } else {
            PorterDuffColorFilter(
                androidx.compose.ui.graphics.Color(tintColor.toULong()).toArgb(),
                androidx.compose.ui.graphics.BlendMode.SrcIn.toPorterDuffMode()
            )
        }

        // Wraps the Android filter so it can be used as a Compose ColorFilter.
        val tintFilter = colorFilter.asComposeColorFilter()

        return drawScope.a(
            l0.f0_2(
                tintEnabled,
                shape,
                clipEnabled,
                cachedBitmap,
                tintFilter
            )
        )
    }
}
