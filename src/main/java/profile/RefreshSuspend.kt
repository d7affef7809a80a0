/*
 * Passes cacheKey to showSnackbar, with no connectivity check.
 */
package profile

import app.stats.HapticSnackbarController
import app.stats.showSnackbar

private suspend fun HapticSnackbarController.refreshSuspend(cacheKey: String) {
    showSnackbar(cacheKey)
}
