/*
 * Passes cacheKey to showSnackbar only when the current connectivity value is OFFLINE; otherwise
 * does nothing.
 */
package profile

import androidx.compose.runtime.State
import app.network3.ConnectivityState
import app.stats.HapticSnackbarController
import app.stats.showSnackbar

private suspend fun HapticSnackbarController.refreshIfOfflineSuspend(
    cacheKey: String,
    connectionState: State<ConnectivityState>,
) {
    if (connectionState.value == ConnectivityState.OFFLINE) {
        showSnackbar(cacheKey)
    }
}
