/*
 * Wraps the Material 3 Button with the theme's primary container colour and body text style;
 * callers choose only the text, shape, modifier, enabled state and click.
 */
package buttons

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import theme.AppTheme

/** The member SDK's filled button: [text] on the primary colour, [onClick] while [enabled]. */
@Composable
fun PrimaryButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    shape: Shape,
    onClick: () -> Unit,
) {
    // Shape has no default, so every call site must pass one.
    Button(
        onClick = onClick,
        modifier = modifier,
        enabled = enabled,
        shape = shape,
        colors = ButtonDefaults.buttonColors(containerColor = AppTheme.colors.primary)
    ) {
        Text(text = text, style = AppTheme.typography.body)
    }
}
