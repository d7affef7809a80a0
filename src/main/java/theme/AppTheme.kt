/*
 * Holds fixed light-theme values in nested objects, reached through colors, spacing and
 * typography, which point at those same objects. Each colour is an ARGB hex literal with full
 * alpha. onBackground and body1 are aliases of content and body, so a change to content or body
 * changes them as well. Nothing here reacts to dark mode or to composition locals.
 */
package theme

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The member SDK's design values: its colours, spacings and text styles (light theme).
 */
object AppTheme {
    val colors = Colors
    val spacing = Spacing
    val typography = Typography

    object Colors {
        val background = Color(0xFFFFFFFF)
        val surface = Color(0xFFFFFFFF)
        val content = Color(0xFF101010)
        val border = Color(0xFFD9DDE1)
        val primary = Color(0xFF3643BA)
        val onBackground = content
        val onPrimary = Color(0xFFFFFFFF)
    }

    object Spacing {
        val xSmall = 4.dp
        val small = 8.dp
        val medium = 12.dp
        val large = 16.dp
    }

    object Typography {
        val headline = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
        val title = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        val subtitle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        val bodyLarge = TextStyle(fontSize = 16.sp)
        val body = TextStyle(fontSize = 14.sp)
        val body1 = body
        val caption = TextStyle(fontSize = 12.sp)
    }
}
