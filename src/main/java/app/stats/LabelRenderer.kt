/*
 * Captures text, styling and a time offset, and when invoked draws them through ExpandableText,
 * reusing the same captured values each time.
 */
package app.stats

import androidx.compose.runtime.Composable
import app.singleton.ExpandableText
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

internal class LabelRenderer(
    private val text: String,
    private val modifier: Modifier,
    private val duration: Long,
    private val textStyle: TextStyle,
    private val fontConfig: FontWeight,
    private val maxLines: Int
) {
    @Composable
    operator fun invoke() {
        // Arguments are passed by name, so the constructor order can differ from the parameter
        // order of ExpandableText.
        ExpandableText(
            text = text,
            modifier = modifier,
            timeOffset = duration,
            textStyle = textStyle,
            maxLines = fontConfig,
            expanded = maxLines
        )
    }
}
