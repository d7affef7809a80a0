/*
 * Captures every argument of TextInputUi.LabeledTextInput so a text field can be set up once and
 * drawn later by calling the object like a function. Invoking it passes each stored value through
 * unchanged.
 */
package app.compose.visibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.shared.utils.TextInputUi
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions

class TextFieldContent(
    private val label: String,
    private val text: String,
    private val isError: Boolean,
    private val height: Int,
    private val duration: Long,
    private val onValueChange: (String) -> Unit,
    private val modifier: Modifier,
    private val maxLines: Int,
    private val singleLine: Boolean,
    private val leadingIcon: KeyboardActions,
    private val trailingIcon: KeyboardOptions,
    private val visualTransformation: () -> Unit,
    private val content: @Composable () -> Unit,
) {
    /**
     * All values are read-only constructor properties, so the field keeps showing the stored text.
     * Showing typed input means building a new instance with the updated string that onValueChange
     * reports.
     */
    @Composable
    operator fun invoke() {
        TextInputUi.LabeledTextInput(
            label = label,
            text = text,
            isError = isError,
            height = height,
            duration = duration,
            onValueChange = onValueChange,
            modifier = modifier,
            maxLines = maxLines,
            singleLine = singleLine,
            leadingIcon = leadingIcon,
            trailingIcon = trailingIcon,
            visualTransformation = visualTransformation,
            content = content,
        )
    }
}
