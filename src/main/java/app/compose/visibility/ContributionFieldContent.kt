/*
 * Renders a length-limited contribution text field with a helper line, a character counter and an
 * error area that can be shown or hidden. The caller owns the text and the error flag; this class
 * only reads them and reports edits through onValueChange.
 */
package app.compose.visibility

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrodex.quechuafinder.R
import app.ui.editable.EditableTextField
import theme.defaultFieldColors
import theme.highlightedFieldColors

class ContributionFieldContent(
    private val value: Long,
    private val text: String,
    private val maxLength: Int,
    private val hint: String,
    private val onValueChange: (String) -> Unit,
    private val isEnabled: Boolean,
    private val minLines: Int,
    private val keyboardOptions: KeyboardOptions,
    private val keyboardActions: KeyboardActions,
    private val interactionSource: MutableInteractionSource,
    private val showError: MutableState<Boolean>,
    private val trailing: () -> Unit,
    private val supportingText: @Composable () -> Unit,
) {
    @Composable
    fun Content(highlighted: Boolean) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The helper string gets value, the constructor's Long, as its format argument.
            val helperText = stringResource(R.string.contribution_edit_field_title_helper, value)
            // Pairs the current length with the limit, so 7 characters under a limit of 20 gives
            // (7, 20).
            val counter = Pair(text.length, maxLength)
            val textColor = if (highlighted) highlightedFieldColors() else defaultFieldColors()
            // Edits longer than maxLength are dropped, not truncated: with a limit of 10, a paste
            // that reaches 12 characters leaves the text unchanged. The filter is keyed on both
            // values, so it is rebuilt when either one changes.
            val onTextChange = remember(onValueChange, maxLength) {
                { newText: String -> if (newText.length <= maxLength) onValueChange(newText) }
            }
            EditableTextField.Field(
                value = text,
                hint = hint,
                onValueChange = onTextChange,
                helperText = helperText,
                counter = counter,
                isEnabled = isEnabled,
                minLines = minLines,
                keyboardOptions = keyboardOptions,
                keyboardActions = keyboardActions,
                interactionSource = interactionSource,
                colors = textColor,
            )
            // Reading showError.value makes this recompose when the caller flips the flag; tapping
            // the supporting text, once shown, calls trailing.
            AnimatedVisibility(visible = showError.value) {
                Box(modifier = Modifier.clickable(onClick = trailing)) {
                    supportingText()
                }
            }
        }
    }

}
