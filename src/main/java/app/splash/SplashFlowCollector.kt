/*
 * Collects the splash view model's action flow and picks a handler by each action's ordinal: open
 * the consent notice, run one of the two caller actions, or show a snackbar with the given
 * message. Because collectLatest is used, a new action cancels any handler still running for the
 * previous one. The consent branch launches in viewModelScope, so its work is not cancelled that
 * way.
 */
package app.splash

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import app.stats.HapticSnackbarController
import app.stats.showSnackbar
import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel
import consent.DidomiConsentManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

suspend fun CoroutineScope.splashFlowCollector(
    viewModel: SplashViewModel,
    activity: FragmentActivity?,
    onPrimaryAction: () -> Unit,
    onSecondaryAction: () -> Unit,
    navigator: HapticSnackbarController,
    message: String
) {
    viewModel.actionFlow.collectLatest { action: SplashEvent ->
        // Each action is dispatched by its position in SplashEvent
        when (action.ordinal) {
            0 -> {
                viewModel.viewModelScope.launch {
                    if (activity == null) {
                        Timber.w("Didomi can't open without an Activity!")
                        // Without an activity the notice is skipped and ERROR is emitted on
                        // actionChannel instead.
                        viewModel.actionChannel.emit(SplashEvent.ERROR)
                    } else {
                        val consentProvider = viewModel.consentProvider
                        // This cast throws ClassCastException if the provider is not a
                        // DidomiConsentManager.
                        val didomiConsentManager = consentProvider as DidomiConsentManager
                        didomiConsentManager.showNotice(activity)
                        // The next action is emitted only after showNotice returns.
                        viewModel.actionChannel.emit(viewModel.resolveStartAction())
                    }
                }
            }

            1 -> {
                onPrimaryAction()
            }

            2 -> {
                onSecondaryAction()
            }

            3 -> {
                navigator.showSnackbar(message)
            }
        }
    }
}
