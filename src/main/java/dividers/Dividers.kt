package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** The member SDK's separators. */
object Dividers {
    /** A one-line horizontal rule in [color]. */
    @Composable
    fun Horizontal(modifier: Modifier = Modifier, color: Color) {
        HorizontalDivider(modifier = modifier, color = color)
    }
}
