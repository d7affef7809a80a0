/*
 * Shows the given message through the snackbar controller on each run call, but only when the
 * current connectivity value is OFFLINE; otherwise run does nothing.
 */
package app.lorreren

import androidx.compose.runtime.State
import app.stats.HapticSnackbarController
import app.stats.showSnackbar
import app.network3.ConnectivityState

class HapticSnackbarCollector(private val controller: HapticSnackbarController, private val message: String, private val connectivity: State<ConnectivityState>) {
    suspend fun run() {
        if (connectivity.value == ConnectivityState.OFFLINE) {
            controller.showSnackbar(message)
        }
    }
}
