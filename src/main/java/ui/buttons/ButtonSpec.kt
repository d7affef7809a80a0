package ui.buttons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.TextStyle

/**
 * Size and label style of a text button: [labelStyle] for the label (the theme's button style when
 * null), the minimum width and height and the icon size in dp, and the content [padding] (Material's
 * button padding when null). Built by ButtonComponents.largeButtonSpec/smallButtonSpec.
 */
@Immutable
class ButtonSpec(
    @JvmField val labelStyle: TextStyle?,
    @JvmField val minWidth: Float,
    @JvmField val minHeight: Float,
    @JvmField val iconSize: Float,
    @JvmField val padding: PaddingValues?,
)
