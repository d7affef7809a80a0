/*
 * Gates a snackbar on a flag, doing nothing and not suspending when it is false; same logic as
 * ShowOfflineHelperSuspend.
 */
package favorites

import app.stats.HapticSnackbarController
import app.stats.showSnackbar

object ShowDeleteSnackbarSuspend {
    /** Shows [message] only when [show] is set. */
    suspend fun showSnackbar(
        show: Boolean,
        controller: HapticSnackbarController,
        message: String,
    ) {
        if (show) {
            controller.showSnackbar(message)
        }
    }
}
