package app.stats

import androidx.compose.runtime.Composable
import app.singleton.TextWithIcon
import androidx.compose.ui.Modifier
import d2.b0_2
import d2.e_2
import i2.c0_2

/**
 * Defers a TextWithIcon call. Duration goes to timeOffset and fontConfig to maxLines, and all
 * values pass through unchanged.
 */
internal class TextBody(
    private val state: e_2,
    private val modifier: Modifier,
    private val duration: Long,
    private val textStyle: b0_2,
    private val fontConfig: c0_2,
    private val onChange: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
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
