package feedback

import app.stats.HapticSnackbarController

/**
 * The review graph's "review sent" action (app.navigation.graph.NavDestinationContent, /norleRa/home,
 * kind 1): runs [onDone] (the flow ends), then shows [message] in a snackbar on the controller's
 * own scope, so it stays visible after the review screen leaves.
 */
class ReviewSentAction(
    private val onDone: () -> Unit,
    private val controller: HapticSnackbarController,
    private val message: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onDone()
        // Mask 12: Short duration, no vibration.
        HapticSnackbarController.`launchSnackbar$default`(controller, message, null, 12)
    }
}
