/*
 * Adapts Material's Text so Java composables can call it with plain numbers and nullable
 * callbacks. The colour and the overflow code are turned into Compose values, a null layout
 * callback becomes a no-op, and the font size, letter spacing and line height arguments are
 * accepted and then dropped.
 */
package app.material

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow

/**
 * Material's Text with the parameter list the Java composables pass (colours as packed Long
 * values, 0 for none). Sizes (font size, letter spacing, line height) come from [style]: their
 * packed values cannot be rebuilt outside Compose, and the callers pass none.
 */
object TextComponents {
    /**
     * Overflow code 2 gives Ellipsis and 3 gives Visible. Any other value, including the default
     * 1, clips. The fontSize, letterSpacing and lineHeight arguments never reach Text, whatever
     * their value.
     */
    @JvmStatic
    @JvmName("text")
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Long = 0L,
        @Suppress("UNUSED_PARAMETER") fontSize: Long = 0L,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        @Suppress("UNUSED_PARAMETER") letterSpacing: Long = 0L,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        @Suppress("UNUSED_PARAMETER") lineHeight: Long = 0L,
        overflow: Int = 1,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current,
    ) {
        // A colour of 0L becomes Color.Unspecified, so Text takes its colour from the style, or
        // from the local content colour when the style sets none. Any other value is read as a
        // packed Color.
        Text(
            text = text,
            modifier = modifier,
            color = if (color == 0L) Color.Unspecified else Color(color.toULong()),
            fontStyle = fontStyle,
            fontWeight = fontWeight,
            fontFamily = fontFamily,
            textDecoration = textDecoration,
            textAlign = textAlign,
            overflow = when (overflow) { 2 -> TextOverflow.Ellipsis; 3 -> TextOverflow.Visible; else -> TextOverflow.Clip },
            softWrap = softWrap,
            maxLines = maxLines,
            minLines = minLines,
            onTextLayout = onTextLayout ?: {},
            style = style,
        )
    }
}
