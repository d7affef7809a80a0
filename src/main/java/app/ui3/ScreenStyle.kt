package app.ui3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * The sizes of a labelled container (components.LabeledButtons): the [padding] around its content,
 * the outer [clickablePadding] of its click area, the icon's [iconSize] and its [iconSpacing] before
 * the label, and the label's [textStyle].
 */
class ScreenStyle(
    val padding: PaddingValues,
    val clickablePadding: PaddingValues,
    val iconSpacing: Dp,
    val iconSize: Dp,
    val textStyle: TextStyle,
)

object ScreenStyleDefaults {
    /**
     * The sizes ButtonDefaults gives a labelled container when its caller passes none: the label in
     * [textStyle] (the theme's label style when null), 8 dp by 4 dp of padding, 4 dp of click area
     * around it and a 16 dp icon 4 dp before the label.
     */
    @Composable
    @JvmStatic
    fun defaultScreenStyle(textStyle: TextStyle? = null): ScreenStyle = ScreenStyle(
        padding = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
        clickablePadding = PaddingValues(4.dp),
        iconSpacing = 4.dp,
        iconSize = 16.dp,
        textStyle = textStyle ?: MaterialTheme.typography.labelMedium,
    )
}
