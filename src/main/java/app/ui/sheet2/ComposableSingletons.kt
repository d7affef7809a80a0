/*
 * Holds ready-made composable lambdas: empty slots, fixed text placeholders, and a scaffold that
 * shows a StickyBottomSheet at the bottom centre of a full-size Box, starting expanded, with the
 * header, content and footer placeholders as its slots.
 */
package app.ui.sheet2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

internal object ComposableSingletons {
    val `emptyLeading`: @Composable () -> Unit = {}
    val `emptyMiddle`: @Composable () -> Unit = {}
    val `emptyTrailing`: @Composable () -> Unit = {}
    /**
     * Plain text placeholders that the scaffold passes to the sheet's header, content and footer
     * slots.
     */
    val header: @Composable () -> Unit = { Text("Header") }
    val content: @Composable () -> Unit = { Text("Content") }
    val footer: @Composable () -> Unit = { Text("Footer") }

    // Sheet anchored to the bottom of a full-size box, starting expanded
    val scaffold: @Composable () -> Unit = {
        Box(Modifier.fillMaxSize()) {
            // Arguments are positional, so this order must match the parameter order of
            // StickyBottomSheet.
            StickyBottomSheet(
                Modifier.align(Alignment.BottomCenter),
                rememberStickyBottomSheetState(StickyBottomSheetValue.EXPANDED),
                header,
                content,
                footer
            )
        }
    }
}
