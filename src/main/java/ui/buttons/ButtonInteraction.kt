package ui.buttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.Immutable

/** The borders a button draws while enabled and while disabled; null draws none. */
@Immutable
class ButtonInteraction(
    @JvmField val enabledBorder: BorderStroke?,
    @JvmField val disabledBorder: BorderStroke?,
) {
    fun border(enabled: Boolean): BorderStroke? = if (enabled) enabledBorder else disabledBorder
}
