package app.ui.rating

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composer

/**
 * Keeps every Text argument in call order so the restart can repeat the call unchanged.
 */
class ComposableTextUpdater(
    val host: RatingComponents,
    val count: Int,
    val modifier: Modifier,
    val enabled: Boolean,
    val value: Int,
    val colors: RatingColors,
    val style: RatingSizes,
    val onValueChange: (Int) -> Unit,
    val changed: Int,
    val defaults: Int,
) : (Composer, Int) -> Unit {
    // Re-runs the composable with the same arguments; the low bit of the changed flags forces it.
    override fun invoke(composer: Composer, force: Int) {
        // The force argument is unused; the stored changed flags get bit 0 set.
        host.Text(count, modifier, enabled, value, colors, style, onValueChange, composer, changed or 1, defaults)
    }
}
