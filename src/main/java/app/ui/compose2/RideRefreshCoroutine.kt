package app.ui.compose2

import app.stats.HapticSnackbarController

/**
 * Coroutine body
 * If enabled = true : passes message to HapticSnackbarController
 * Otherwise : does nothing
 *
 * @method invokeSuspend() — appelle HapticSnackbarController.show(message) si enabled
 */
class RideRefreshCoroutine(
    val enabled: Boolean,
    val snackbarController: HapticSnackbarController,
    val message: String
) {

    /**
     * Coroutine body : si enabled, appelle HapticSnackbarController.show(message)
     */
    suspend fun invokeSuspend() {
        if (enabled) {
            HapticSnackbarController.`launchSnackbar$default`(snackbarController, message, null, 12)
        }
    }
}
