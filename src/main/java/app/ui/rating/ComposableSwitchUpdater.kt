package app.ui.rating

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.ui.Modifier
import ix.DiagnosticLog

class ComposableSwitchUpdater(
    val host: RatingScope,
    val durationMillis: Long,
    val onToggle: () -> Unit,
    val colors: Modifier,
    val enabled: Boolean,
    val shape: MutableInteractionSource,
    val changed: Int,
    val defaults: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {
    // Re-runs the composable with the same arguments; the low bit of the changed flags forces it.
    override fun invoke(composer: androidx.compose.runtime.Composer, force: Int) {
        // This calls DiagnosticLog.Switch rather than a host method, with host as its first
        // argument; force is ignored.
        DiagnosticLog.Switch(host, durationMillis, onToggle, colors, enabled, shape, composer, changed or 1, defaults)
    }
}
