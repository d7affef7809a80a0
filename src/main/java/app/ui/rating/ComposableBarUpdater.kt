package app.ui.rating

import androidx.compose.runtime.Composer

class ComposableBarUpdater(
    val host: RatingComponents,
    val value: Float,
    val count: Int,
    val colors: RatingColors,
    val style: RatingSizes,
    val size: Float,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    // Re-runs the composable with the same arguments; the low bit of the changed flags forces it.
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is ignored; only the stored flags, with bit 0 set, are passed on.
        host.Bar(value, count, colors, style, size, composer, changed or 1, defaults)
    }
}
