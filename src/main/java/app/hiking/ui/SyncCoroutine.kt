/*
 * Has the shape of a scope-taking suspend lambda, but the scope argument is unused and each call
 * forwards the key to the controller's showSnackbar.
 */
package app.hiking.ui

import app.stats.HapticSnackbarController
import app.stats.showSnackbar
import kotlinx.coroutines.CoroutineScope

// Coroutine that shows [key] through the snackbar controller.
private class SyncCoroutine(
    private val store: HapticSnackbarController,
    private val key: String,
) : suspend (CoroutineScope) -> Unit  {

    override suspend fun invoke(scope: CoroutineScope) {
        store.showSnackbar(key)
    }
}
