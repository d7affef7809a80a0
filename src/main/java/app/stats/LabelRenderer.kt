package app.stats

import androidx.compose.runtime.Composable
import app.singleton.ExpandableText
import androidx.compose.ui.Modifier
import d2.b0_2
import i2.c0_2

/**
 * The Int maxLines field feeds expanded, and fontConfig feeds maxLines. Nothing else changes on
 * the way to ExpandableText.
 */
internal class LabelRenderer(
    private val text: String,
    private val modifier: Modifier,
    private val duration: Long,
    private val textStyle: b0_2,
    private val fontConfig: c0_2,
    private val maxLines: Int
) {
    @Composable
    operator fun invoke() {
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
