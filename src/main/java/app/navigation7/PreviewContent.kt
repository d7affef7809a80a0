/*
 * Composable slots for a ColumnScope. Both shared instances, EMPTY and NAVIGATION_PREVIEW, render
 * nothing, and previewKind only chooses between two empty branches.
 */
package app.navigation7

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

class PreviewContent(val previewKind: Int) {
    @Composable
    fun renderContent(scope: ColumnScope) {
        when (previewKind) {
            0 -> { /* Empty content */ }
            else -> { /* Empty navigation preview content */ }
        }
    }

    companion object {
        val EMPTY = PreviewContent(0)
        val NAVIGATION_PREVIEW = PreviewContent(1)
    }
}
