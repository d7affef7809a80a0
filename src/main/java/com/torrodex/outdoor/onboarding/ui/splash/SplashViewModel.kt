package com.torrodex.outdoor.onboarding.ui.splash

import androidx.lifecycle.ViewModel
import config.AppConfig
import privacy.ConsentProvider
import app.coroutine.state.SplashInteractor
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.flow2.PlanInitializer
import app.session.AnrLogHandler
import app.splash.SplashEvent

class SplashViewModel(
    private val consentManager: ConsentProvider,
    private val settingsRepository: AnrLogHandler,
    private val preferencesStore: SplashInteractor,
    appConfig: PlanInitializer
) : ViewModel() {

    private val appConfig: AppConfig = appConfig

    /**
     * With no replay, an event emitted while nothing collects is dropped.
     */
    private val actionChannel = MutableSharedFlow<SplashEvent>()
    private val actionFlow: SharedFlow<SplashEvent> = actionChannel.asSharedFlow()

    /**
     * Picks the first screen once shouldShowTutorial() returns: the tutorial when it is true,
     * otherwise the next step.
     */
    private suspend fun resolveStartAction(): SplashEvent {
        return if (settingsRepository.shouldShowTutorial()) {
            SplashEvent.OPEN_TUTORIAL
        } else {
            SplashEvent.OPEN_NEXT
        }
    }

}
