/*
 * Decides whether a newsletter catch-up is needed, answering true only when four checks pass in
 * order. The stored prompt state must be ASK_TO_OPTIN. The feature flag must be on. The first
 * login state must be CONNECTED. The first value from the user's subscription flow must then be
 * true. Each check returns false early, so later flows are not read once an earlier check fails.
 */
package app.flow

import auth.LoginService
import app.connection.ConnectionStatus
import app.config2.ConfigProviderAdapter
import app.config2.FeatureFlag
import app.flow2.PartitionedFlow
import app.flow5.EmitFalseLambda
import app.flow6.SubscriptionFlowLambda
import app.flow6.UserRepository
import app.prefs3.SettingsRepository
import app.prefs3.SurveyPromptState
import app.profile.ProfileRepository
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onEmpty
import kotlinx.coroutines.flow.transformLatest

class NewsletterOptInChecker(
    private val optInStatusSource: SettingsRepository,
    private val profileRepository: ProfileRepository,
    private val loginService: LoginService,
    private val featureFlags: ConfigProviderAdapter,
) {
    suspend fun isNewsletterCatchUpNeeded(): Boolean {
        val optInStatus = optInStatusSource.readStoredEnum()
        if (optInStatus != SurveyPromptState.ASK_TO_OPTIN) return false

        // firstOrNull gives null when the handler flow completes without emitting, and that counts
        // as not needed.
        val loginState = loginService.getHandler().firstOrNull() ?: return false
        // A null flag lookup is treated as disabled.
        val isFeatureEnabled = featureFlags.localConfig.isEnabled(FeatureFlag.ENABLE_NEWSLETTER_CATCH_UP) ?: false
        if (!isFeatureEnabled || loginState != ConnectionStatus.CONNECTED) return false

        val userRepository = profileRepository as UserRepository
        val sessionFlow = userRepository.sessionState.transformLatest(SubscriptionFlowLambda(userRepository))
        // If the partitioned flow completes empty, onEmpty falls back to EmitFalseLambda, and a
        // null first value also ends as false.
        return PartitionedFlow(PartitionedFlow(sessionFlow, 13), 14)
            .onEmpty(EmitFalseLambda())
            .firstOrNull() as Boolean? ?: false
    }
}
