/*
 * Captures the photo picker section's arguments as constructor fields, so that Content can later
 * pass them to photoPickerSection unchanged and in the same order.
 */
package app.compose.visibility

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.util.PhotoUriList

class FormSectionContent(
    private val enabled: Boolean,
    private val source: PhotoUriList,
    private val index: Int,
    private val onValueChange: (Int) -> Unit,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    fun Content() {
        photoPickerSection(
            enabled,
            source,
            index,
            onValueChange,
            onClick,
            modifier,
        )
    }

}
