package app.navigation5

import com.torrodex.outdoor.navigation.ui.navigation.NavigationScreenViewModel
import navigationtypes.ActionSource
import app.flow3.q1_2

/**
 * Runs the sheet's [q1_2.b] transition when [animate] is set; otherwise records a
 * button interaction on the screen view model and runs [q1_2.c].
 */
class ResumeCoroutine(
    private val animate: Boolean,
    private val sheetState: q1_2,
    private val screenViewModel: NavigationScreenViewModel,
) {
    suspend fun run() {
        if (animate) sheetState.b()
        else {
            // The interaction is emitted before c() runs, and c() waits until emit returns.
            screenViewModel.tapInteraction.emit(ActionSource.BUTTON)
            sheetState.c()
        }
    }
}
