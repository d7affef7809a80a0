/*
 * Captures the arguments of StyledText, including a click handler and an Int passed as its style,
 * and replays them when invoked; ToggleContent calls the same composable when unchecked.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.singleton.StyledText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight

internal class TextRenderer(
    private val state: AnnotatedString,
    private val flags: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val duration: Long,
    private val textStyle: TextStyle,
    private val fontConfig: FontWeight,
    private val onChange: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
        // Named arguments tie each field to its parameter whatever the constructor order.
        StyledText(
            state = state,
            style = flags,
            onClick = onClick,
            modifier = modifier,
            timeOffset = duration,
            textStyle = textStyle,
            maxLines = fontConfig,
            onStateChange = onChange
        )
    }
}
