/*
 * Holds an AnnotatedString with styling and a change callback, and when invoked shows them through
 * TextWithIcon, the same composable ToggleContent uses while checked.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.singleton.TextWithIcon
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

internal class TextBody(
    private val state: AnnotatedString,
    private val modifier: Modifier,
    private val duration: Long,
    private val textStyle: TextStyle,
    private val fontConfig: FontWeight,
    private val onChange: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // onChange is handed on unchanged as onStateChange, so state updates from TextWithIcon
        // reach the caller's callback.
        TextWithIcon(
            text = state,
            modifier = modifier,
            timeOffset = duration,
            textStyle = textStyle,
            maxLines = fontConfig,
            onStateChange = onChange
        )
    }
}
