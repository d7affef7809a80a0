package app.stats

import androidx.compose.runtime.Composable
import app.singleton.StyledText
import androidx.compose.ui.Modifier
import d2.b0_2
import d2.e_2
import i2.c0_2

/**
 * Holds every argument so the call can be made later; invoke forwards them unchanged to
 * StyledText, with fontConfig going to maxLines.
 */
internal class TextRenderer(
    private val state: e_2,
    private val flags: Int,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val duration: Long,
    private val textStyle: b0_2,
    private val fontConfig: c0_2,
    private val onChange: (Any?) -> Unit
) {
    @Composable
    operator fun invoke() {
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
