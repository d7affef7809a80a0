package app.navigation5

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import navigationtypes.ActionSource
import androidx.compose.material.BottomSheetState

/**
 * Runs the sheet's [BottomSheetState.collapse] transition when [animate] is set; otherwise records a
 * button interaction on the screen view model and runs [BottomSheetState.expand].
 */
class ResumeCoroutine(
    private val animate: Boolean,
    private val sheetState: BottomSheetState,
    private val screenViewModel: NavigationScreenViewModel,
) {
    suspend fun run() {
        if (animate) sheetState.collapse()
        else {
            // The interaction is emitted before expand() runs, and expand() waits until emit returns.
            screenViewModel.tapInteraction.emit(ActionSource.BUTTON)
            sheetState.expand()
        }
    }
}
