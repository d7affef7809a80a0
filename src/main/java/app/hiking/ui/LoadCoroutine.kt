/*
 * Invoking this ignores the passed scope and calls showSnackbar on the held controller with the
 * stored key, once per invocation.
 */
package app.hiking.ui

import app.stats.HapticSnackbarController
import app.stats.showSnackbar
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine that shows [key] through the snackbar controller.
 */

private class LoadCoroutine(
    private val store: HapticSnackbarController,
    private val key: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        store.showSnackbar(key)
    }
}
