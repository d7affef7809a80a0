package app.ui3

import androidx.compose.ui.graphics.Color

/**
 * The colours of a labelled container (components.LabeledButtons): its [background] and the
 * [contentColor] of its icon and label. Built by ButtonDefaults from two packed colour values.
 */
class ButtonType(background: Long, contentColor: Long) {
    val background: Color = Color(background.toULong())
    val contentColor: Color = Color(contentColor.toULong())
}
