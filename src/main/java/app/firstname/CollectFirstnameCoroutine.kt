/*
 * Coroutine body that collects the view model's navigation actions and hands each one to
 * HandleValidationCoroutine, which either shows a snackbar or calls onSuccess.
 */
package app.firstname

import app.stats.HapticSnackbarController
import com.torrodex.outdoor.login.ui.firstname.FirstnameViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class CollectFirstnameCoroutine(
    private val viewModel: FirstnameViewModel,
    private val onSuccess: () -> Unit,
    private val snackbarController: HapticSnackbarController,
    private val firstname: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope): Unit {
        // collectLatest cancels a still-running handler when a newer action arrives, and it
        // suspends until the flow completes or the coroutine is cancelled.
        viewModel.navigationActions.collectLatest(
            HandleValidationCoroutine(onSuccess, snackbarController, firstname)
        )
    }
}
