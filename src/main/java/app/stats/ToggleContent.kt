/*
 * Displays an AnnotatedString from mutable state in one of two forms chosen by checked:
 * TextWithIcon when true, StyledText when false. Both forms add system bar padding and a semantics
 * label from label, and send state changes to shape. Only the false form gets a click callback,
 * built from checked.
 */
package app.stats

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.compose.content.LabelCallback
import app.compose.content.StateUpdateLambda
import app.helpers.AppHelpers
import app.singleton.StyledText
import app.singleton.TextWithIcon
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import app.text.StateCallback

internal class ToggleContent(
    private val modifier: Modifier,
    private val label: String,
    private val duration: Long,
    private val textStyle: TextStyle,
    private val fontConfig: FontWeight,
    private val maxLines: Int,
    private val checked: MutableState<Boolean>,
    private val colors: MutableState<AnnotatedString>,
    private val shape: MutableState<Any?>
) {
    @Composable
    operator fun invoke() {
        // Reading checked.value here makes this composable recompose when the flag changes, which
        // switches forms.
        if (checked.value) {
            TextWithIcon(
                text = colors.value,
                modifier = AppHelpers.withSystemBarPadding(modifier).semantics(
                    false,
                    remember(label) { LabelCallback(label, 6) }
                ),
                timeOffset = duration,
                textStyle = textStyle,
                maxLines = fontConfig,
                onStateChange = remember { StateUpdateLambda(shape, 7) }
            )
            // The early return keeps StyledText from also composing while checked.
            return
        }
        StyledText(
            state = colors.value,
            style = maxLines,
            onClick = remember(checked) { StateCallback(checked, 1) },
            modifier = AppHelpers.withSystemBarPadding(modifier).semantics(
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
