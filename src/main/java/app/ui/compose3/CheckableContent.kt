/*
 * Holds the checked state, size, callback and modifier, and renders PermissionExplanationDialog
 * with them unchanged when renderContent is composed.
 */
package app.ui.compose3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class CheckableContent(
    private val checked: Boolean,
    private val size: Float,
    private val onCheckedChange: () -> Unit,
    private val modifier: Modifier,
) {
    @Composable
    fun renderContent() {
        PermissionExplanationDialog(checked, size, onCheckedChange, modifier)
    }
}
