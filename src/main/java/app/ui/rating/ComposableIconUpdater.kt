package app.ui.rating

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Keeps every Icon argument, including a possibly null labelRes, so the restart can repeat it.
 */
class ComposableIconUpdater(
    val host: RatingComponents,
    val value: Float,
    val modifier: Modifier,
    val enabled: Boolean,
    val labelRes: Int?,
    val count: Int,
    val colors: RatingColors,
    val style: RatingSizes,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    // Re-runs the composable with the same arguments; the low bit of the changed flags forces it.
    override fun invoke(composer: Composer, force: Int) {
        host.Icon(value, modifier, enabled, labelRes, count, colors, style, composer, changed or 1, defaults)
    }
}
