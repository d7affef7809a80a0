/*
 * Shows one labelled value by passing the same text, label and modifier either to
 * AuthActions.LabeledText for kind 0 or to BitmapResources.LabeledImage for any other kind.
 */
package app.compose.visibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.crash.AuthActions
import bitmap.BitmapResources

class FormFieldContent(
    private val text: String,
    private val label: String,
    private val modifier: Modifier,
    private val kind: Int,
) {
    @Composable
    fun Render() {
        when (kind) {
            0 -> AuthActions.LabeledText(text, label, modifier)
            else -> BitmapResources.LabeledImage(text, label, modifier)
        }
    }

}
