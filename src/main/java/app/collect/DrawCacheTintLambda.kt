package app.collect

import android.graphics.ColorFilter
import android.graphics.PorterDuffColorFilter
import android.os.Build
import app.compose.utils.SurveyUtils
import kotlin.jvm.internal.Lambda

class DrawCacheTintLambda(
    private val tintColor: Long,
    private val tintEnabled: Boolean,
    private val shape: o2.k_2,
    private val clipEnabled: Boolean
) : Lambda<Any>(1), Function1<f1.d_2, Any> {

    override fun invoke(drawScope: f1.d_2): Any {
        val radius = h1.f_2.e(drawScope.a.h()) / 2.0f
        val cachedBitmap = SurveyUtils.renderToCachedBitmap(drawScope, radius)

        // Both branches build the filter from tintColor with mode 5. API 29 and above go through
        // i1.l_2.a.a, and lower levels build a PorterDuffColorFilter directly.
        val colorFilter: ColorFilter = if (Build.VERSION.SDK_INT >= 29) {
            i1.l_2.a.a(tintColor, 5)
        } else {
            PorterDuffColorFilter(
                androidx.compose.ui.graphics.a_2.t(tintColor),
                androidx.compose.ui.graphics.a_2.v(5)
            )
        }

        val tintFilter = i1.t_2(colorFilter)

        // The cached bitmap and tint filter are handed on together with tintEnabled, shape and
        // clipEnabled.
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
