/*
 * The border and the label both take the theme's content colour, so they always match. The caller
 * chooses the shape and the click action, and the modifier defaults to an empty Modifier.
 */
package secondarybuttons

import androidx.compose.foundation.BorderStroke
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import theme.AppTheme

/** The member SDK's outlined button: [text] in the content colour with a border. */
@Composable
fun SecondaryButton(
    text: String,
    modifier: Modifier = Modifier,
    shape: Shape,
    onClick: () -> Unit,
) {
    OutlinedButton(
        onClick = onClick,
        modifier = modifier,
        shape = shape,
        border = BorderStroke(1.dp, AppTheme.colors.content)
    ) {
        // The label uses the theme's body text style.
        Text(text = text, color = AppTheme.colors.content, style = AppTheme.typography.body)
    }
}
