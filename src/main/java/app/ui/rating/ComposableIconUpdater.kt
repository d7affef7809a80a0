package app.ui.rating

import d1.p_2
import compose.lambdas.m_2

/**
 * Keeps every Icon argument, including a possibly null labelRes, so the restart can repeat it.
 */
class ComposableIconUpdater(
    val host: RatingComponents,
    val value: Float,
    val modifier: p_2,
    val enabled: Boolean,
    val labelRes: Int?,
    val count: Int,
    val colors: RatingColors,
    val style: RatingStyle,
    val changed: Int,
    val defaults: Int,
) : (m_2, Int) -> Unit {
    // Re-runs the composable with the same arguments; the low bit of the changed flags forces it.
    override fun invoke(composer: m_2, force: Int) {
        host.Icon(value, modifier, enabled, labelRes, count, colors, style, composer, changed or 1, defaults)
    }
}
