package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.content.LabelCallback
import app.compose.content.StateUpdateLambda
import app.helpers.AppHelpers
import app.singleton.StyledText
import app.singleton.TextWithIcon
import b2.l_2
import androidx.compose.ui.Modifier
import d2.b0_2
import d2.e_2
import i2.c0_2
import app.text.StateCallback

internal class ToggleContent(
    private val modifier: Modifier,
    private val label: String,
    private val duration: Long,
    private val textStyle: b0_2,
    private val fontConfig: c0_2,
    private val maxLines: Int,
    private val checked: MutableState<Boolean>,
    private val colors: MutableState<e_2>,
    private val shape: MutableState<Any?>
) {
    @Composable
    operator fun invoke() {
        // checked selects the branch. When true, TextWithIcon renders with no click handler. When
        // false, StyledText renders, and tapping it runs a StateCallback over checked.
        if (checked.value) {
            // The label callback is remembered by label, so it is rebuilt only when label changes.
            // The state lambda has no key, so it is built once per call site.
            TextWithIcon(
                text = colors.value,
                modifier = l_2.a(
                    AppHelpers.withSystemBarPadding(modifier),
                    false,
                    remember(label) { LabelCallback(label, 6) }
                ),
                timeOffset = duration,
                textStyle = textStyle,
                maxLines = fontConfig,
                onStateChange = remember { StateUpdateLambda(shape, 7) }
            )
            // This return stops StyledText from also composing while checked is true.
            return
        }
        // The tags differ from the branch above: 7 for the label and 8 for the state.
        StyledText(
            state = colors.value,
            style = maxLines,
            onClick = remember(checked) { StateCallback(checked, 1) },
            modifier = l_2.a(
                AppHelpers.withSystemBarPadding(modifier),
                false,
                remember(label) { LabelCallback(label, 7) }
            ),
            timeOffset = duration,
            textStyle = textStyle,
            maxLines = fontConfig,
            onStateChange = remember { StateUpdateLambda(shape, 8) }
        )
    }
}
