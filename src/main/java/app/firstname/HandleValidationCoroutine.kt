/*
 * Handles one navigation action. SHOW_ERROR passes the firstname to the snackbar controller's
 * showSnackbar, and OPEN_NEXT calls onSuccess. Any other value is ignored.
 */
package app.firstname

import app.stats.HapticSnackbarController
import app.stats.showSnackbar

class HandleValidationCoroutine(
    private val onSuccess: () -> Unit,
    private val snackbarController: HapticSnackbarController,
    private val firstname: String
) : suspend (NavigationAction) -> Unit {

    override suspend fun invoke(value: NavigationAction) {
        when (value) {
            NavigationAction.SHOW_ERROR -> {
                snackbarController.showSnackbar(firstname)
            }
            NavigationAction.OPEN_NEXT -> {
                onSuccess()
            }
        }
    }
}
