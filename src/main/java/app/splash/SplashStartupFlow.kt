/*
 * Runs splash initialisation alongside a 1750 ms delay and logs how long initialisation took. Once
 * both finish, it resets the app config and emits OPEN_CONSENT.
 */
package app.splash

import timber.log.Timber
import com.torrodex.outdoor.onboarding.ui.splash.SplashViewModel
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun CoroutineScope.splashStartupFlow(viewModel: SplashViewModel) {
    // Initialisation runs alongside a minimum splash duration; both must finish
    coroutineScope {
        val job = launch { delay(1750L) }
        val launchedJob = launch {
            val start = System.nanoTime()
            viewModel.preferencesStore.initializeSplash()
            Timber.i(
                "Total init time: %dms",
                TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
            )
        }
        // Joining both keeps the splash up for at least 1750 ms, or longer if initialisation is
        // slower.
        job.join()
        launchedJob.join()
    }
    viewModel.appConfig.reset()
    viewModel.actionChannel.emit(SplashEvent.OPEN_CONSENT)
}
