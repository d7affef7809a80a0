package app.stats

/**
 * Shows [message] in a snackbar without waiting for it: launched on the controller's global scope
 * with the short duration and no vibration (the controller's launchSnackbar defaults), so an event
 * collector that shows it goes on with its next event.
 */
fun HapticSnackbarController.show(message: String) {
    HapticSnackbarController.`launchSnackbar$default`(this, message, null, 12)
}
