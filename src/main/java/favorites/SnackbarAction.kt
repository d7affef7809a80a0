package favorites

import app.stats.HapticSnackbarController

/** Runs [onAction], then shows [message] in a snackbar. */
class SnackbarAction(
    private val onAction: () -> Unit,
    private val controller: HapticSnackbarController,
    private val message: String,
) : () -> Unit {
    override fun invoke() {
        onAction()
        HapticSnackbarController.`launchSnackbar$default`(controller, message, null, 12)
    }
}
