/*
 * Draws a row with a coloured, shaped background holding an optional icon and a label, which
 * responds to clicks only when it is given a handler. ComposeLabeledContainer builds the row's
 * modifiers from the ButtonType colours and ScreenStyle sizes. Both of its branches hand the row's
 * contents to IconText, which reads from the same two objects.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import app.theme.LocalAppShapes
import app.ui3.ButtonType
import app.ui3.ScreenStyle

/**
 * The labelled container that app/ui3/ButtonDefaults.java draws in its colours: the
 * ComposeLabeledContainer and IconText roles of the merged app/create/support/AppUtils.kt (out),
 * their lines as they stand there.
 */
object LabeledButtons {

    @Composable
    @JvmStatic
    fun ComposeLabeledContainer(
        label: String,
        colors: ButtonType,
        sizes: ScreenStyle,
        modifier: Modifier,
        icon: Painter? = null,
        onClick: (() -> Unit)? = null
    ) {
        val labeledBackground = colors.background
        val paddingSizes = sizes.padding

        // With a handler, clickable and clickablePadding come before the background. The touch
        // area therefore reaches past the painted shape by that padding. Without a handler the row
        // gets only the background and the inner padding.
        if (onClick != null) {
            Row(
                modifier = modifier
                    .clickable { onClick() }
                    .padding(sizes.clickablePadding)
                    .background(color = labeledBackground, shape = LocalAppShapes.current.shape)
                    .padding(paddingSizes),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconText(label, sizes, colors, icon)
            }
        } else {
            Row(
                modifier = modifier
                    .background(color = labeledBackground, shape = LocalAppShapes.current.shape)
                    .padding(paddingSizes),
                verticalAlignment = Alignment.CenterVertically
            ) {
                IconText(label, sizes, colors, icon)
            }
        }
    }


    @Composable
    @JvmStatic
    fun IconText(
        text: String,
        sizes: ScreenStyle,
        colors: ButtonType,
        icon: Painter? = null
    ) {
        // A null icon leaves only the text. The icon has no content description, so accessibility
        // services read the label alone.
        if (icon != null) {
            Icon(
                icon,
                null,
                Modifier.padding(end = sizes.iconSpacing).size(sizes.iconSize),
                colors.contentColor
            )
        }
        // The text and the icon share colors.contentColor, so they always show the same colour.
        Text(text, color = colors.contentColor, style = sizes.textStyle)
    }
}
