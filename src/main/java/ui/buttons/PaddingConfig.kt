package ui.buttons

import androidx.compose.runtime.Immutable

/** Size of an icon button ([size], its minimum width and height) and of its icon, in dp. */
@Immutable
class PaddingConfig(
    @JvmField val size: Float,
    @JvmField val iconSize: Float,
)
