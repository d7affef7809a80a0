/*
 * Advances a persisted survey prompt state by one step, reading it from the settings repository
 * and saving only when a change is needed.
 */
package app.consent

import app.listeners2.SuspendCallback
import app.prefs3.SettingsRepository
import app.prefs3.SurveyPromptState
import privacy.ConsentProvider

/**
 * Moves a stored WAIT_FOR_NEXT_START survey prompt state on to ASK_TO_OPTIN.
 */
@Suppress("unused")
class ConsentFlowHandler(
    val consentManager: ConsentProvider,
    private val consentFlow: SettingsRepository,
    val optInStore: SuspendCallback,
) {
    suspend fun runConsentFlow() {
        val surveyPromptState = consentFlow.readStoredEnum()
        // Every other state is left as stored and nothing is written.
        if (surveyPromptState == SurveyPromptState.WAIT_FOR_NEXT_START) {
            consentFlow.saveChoice(SurveyPromptState.ASK_TO_OPTIN)
        }
    }
}
