/*
 * Makes sure the user is logged in and, only when that yields CONNECTED, moves an UNKNOWN survey
 * prompt state to WAIT_FOR_NEXT_START.
 */
package app.login2

import app.connection.ConnectionStatus
import app.prefs3.SettingsRepository
import app.prefs3.SurveyPromptState
import app.profile4.ProfileRepository

class SessionBootstrap(
    private val connector: ProfileRepository,
    private val syncScheduler: SettingsRepository
) {
    suspend fun restoreSession(): ConnectionStatus {
        val status = connector.ensureLoggedIn()
        if (status != ConnectionStatus.CONNECTED) return status
        awaitNextStart()
        return status
    }

    suspend fun awaitNextStart() {
        val currentState = syncScheduler.readStoredEnum()
        // Any state other than UNKNOWN stays as stored, so a saved choice is not overwritten.
        if (currentState == SurveyPromptState.UNKNOWN) {
            syncScheduler.saveChoice(SurveyPromptState.WAIT_FOR_NEXT_START)
        }
    }
}
