package profile

import app.stats.HapticSnackbarController

private suspend fun HapticSnackbarController.refreshSuspend(cacheKey: String) {
    showSnackbar(cacheKey = cacheKey)
}
