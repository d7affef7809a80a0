package app.ui7

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.vitamin.LocalThemeColors
import baseactivity.invokeComposable
import searchbar.SearchBarColors

/**
 * The back button's icon: [icon] tinted with the bar's icon colour (the current content colour when
 * the colours set none), faded while the button is disabled.
 */
class TopBarContent(
    private val enabled: Boolean,
    private val colors: SearchBarColors,
    private val icon: Painter,
    private val contentDescription: String?,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            val tint: Color = colors.iconColor ?: LocalContentColor.current
            Icon(icon, contentDescription, tint = if (enabled) tint else tint.copy(alpha = ContentAlpha.disabled))
        }, composer, changed)
    }
}

/**
 * The top bar's row inside its surface: the navigation slot ([content], drawn with [BackButtons] as
 * its scope), the title [text] in the bar's text colour, then each action slot of [items].
 */
class TopBarLambda(
    private val colors: SearchBarColors,
    private val content: Function3<Any?, Composer, Int, Unit>?,
    private val modifier: Modifier,
    private val text: String?,
    private val items: List<*>,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        invokeComposable({
            Row(
                modifier = modifier.fillMaxWidth().height(56.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                content?.invoke(BackButtons.INSTANCE, currentComposer, 0)
                Text(
                    text = text.orEmpty(),
                    color = Color(colors.textColor.toULong()),
                    modifier = Modifier.weight(1f).padding(horizontal = 16.dp),
                    maxLines = 1,
                )
                for (item in items) {
                    (item as Function3<RowScope, Composer, Int, Unit>).invoke(this, currentComposer, 0)
                }
            }
        }, composer, changed)
    }
}

/** The top bar's surface: [color] (a packed colour) at [elevation] dp, holding [content]. */
@Composable
fun topBarSurface(color: Long, elevation: Float, content: @Composable () -> Unit) {
    Surface(color = Color(color.toULong()), elevation = elevation.dp, content = content)
}

/**
 * The top bar's colours when the caller gives none, taken from the design system's current scheme
 * (background, text and muted text colours), as the explore filter sheet builds them for this
 * local; the icon, cursor and trailing icon colours stay unset (the current content colour).
 * Kept while those three colours are unchanged.
 */
@Composable
fun defaultTopBarColors(): SearchBarColors {
    val scheme = LocalThemeColors.current
    val container = scheme.getBackgroundColor()
    val text = scheme.textColor()
    val placeholder = scheme.textMuted.value
    return remember(container, text, placeholder) {
        SearchBarColors(container.value.toLong(), text.value.toLong(), placeholder.value.toLong(), null, null, null)
    }
}
