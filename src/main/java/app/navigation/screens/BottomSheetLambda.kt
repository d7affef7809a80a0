/*
 * Renders a navigation destination from a back-stack entry. For kind 0 it builds a bottom sheet
 * whose state and dismiss handlers are remembered per onDismiss; for any other kind it shows a
 * full-size dismissible screen that takes onDismiss directly.
 */
package app.navigation.screens

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import app.actions.DismissAction
import app.callbacks.DismissStateChange
import app.screens.DismissibleScreen
import app.sheet.NavigationBottomSheet
import app.sheet.rememberBottomSheetState

class BottomSheetLambda(
    val onDismiss: () -> Unit,
    val kind: Int,
) {
    // The receiver is the bottom sheet's scope for kind 0 and the composable's scope otherwise.
    @Composable
    operator fun invoke(bottomSheet: Any, it: NavBackStackEntry) {
        return when (kind) {
            0 -> {
                // Keying remember on onDismiss keeps the same handler across recompositions and
                // rebuilds it only when a different onDismiss arrives, and the sheet state is
                // created from that handler.
                val onStateChange = remember(onDismiss) { DismissStateChange(onDismiss, 5) }
                val sheetState = rememberBottomSheetState(onStateChange)
                val content = BottomSheetContentLambda(3, sheetState)
                val onContributionSwapped = remember(onDismiss) { DismissAction(onDismiss, 24) }
                NavigationBottomSheet(content, onContributionSwapped)
            }

            else -> DismissibleScreen(
                modifier = Modifier.fillMaxSize(),
                onDismiss = onDismiss,
            )
        }
    }
}
