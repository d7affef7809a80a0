package app.ui.rating

import d1.p_2
import compose.lambdas.m_2

/**
 * Keeps every Chip argument in call order so the restart repeats the same call.
 */
class ComposableChipUpdater(
    val host: RatingComponents,
    val value: Float,
    val modifier: p_2,
    val labelRes: Int?,
    val count: Int,
    val colors: RatingColors,
    val style: RatingStyle,
    val changed: Int,
    val defaults: Int,
) : (m_2, Int) -> Unit {
    // Re-runs the composable with the same arguments; the low bit of the changed flags forces it.
    override fun invoke(composer: m_2, force: Int) {
        host.Chip(value, modifier, labelRes, count, colors, style, composer, changed or 1, defaults)
    }
}
