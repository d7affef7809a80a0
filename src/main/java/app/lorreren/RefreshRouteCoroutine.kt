/*
 * Shows the controller's refreshed snackbar for the given key.
 */
package app.lorreren

import app.stats.HapticSnackbarController

internal suspend fun refreshRoute(controller: HapticSnackbarController, key: String) {
    controller.sendRefreshedSnackbar(key)
}
