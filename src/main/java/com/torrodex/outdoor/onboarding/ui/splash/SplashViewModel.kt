/*
 * Backs the splash screen: it decides whether the app opens the tutorial or moves on, and offers a
 * shared flow for splash events.
 */
package com.torrodex.outdoor.onboarding.ui.splash

import androidx.lifecycle.ViewModel
import app.listeners2.SuspendCallback
import privacy.ConsentProvider
import app.coroutine.state.SplashInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.session.AnrLogHandler
import app.splash.SplashEvent

class SplashViewModel(
    val consentProvider: ConsentProvider,
    private val settingsRepository: AnrLogHandler,
    val preferencesStore: SplashInteractor,
    appConfig: SuspendCallback
) : ViewModel() {

    val appConfig: SuspendCallback = appConfig

    /**
     * This flow has no replay, so an event emitted while nothing collects actionFlow is lost.
     */
    val actionChannel = MutableSharedFlow<SplashEvent>()
    val actionFlow: SharedFlow<SplashEvent> = actionChannel.asSharedFlow()

    /**
     * Reads the tutorial setting and returns the matching event; it does not emit that event on
     * actionChannel.
     */
    suspend fun resolveStartAction(): SplashEvent {
        return if (settingsRepository.shouldShowTutorial()) {
            SplashEvent.OPEN_TUTORIAL
        } else {
            SplashEvent.OPEN_NEXT
        }
    }

}
