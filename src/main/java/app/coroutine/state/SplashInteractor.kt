/*
 * Initializes the Didomi consent SDK inside a suspending call, then runs the consent flow and
 * fetches the opt-in store. The coroutine stays suspended until one of the two SDK callbacks
 * resumes the shared continuation, so the flow and the fetch start only after that.
 */
package app.coroutine.state

import android.util.Log
import app.config2.ActivationCompleteListener
import app.consent.ConsentFlowHandler
import consent.DidomiConsentManager
import consent.DidomiInitCallable
import io.didomi.sdk.Didomi
import io.didomi.sdk.DidomiInitializeParameters
import kotlin.coroutines.suspendCoroutine

class SplashInteractor(
    private val splashRepository: ConsentFlowHandler,
) {
    suspend fun initializeSplash() {
        // The cast throws ClassCastException if the handler holds another consent manager type.
        val didomiConsentManager = splashRepository.consentManager as DidomiConsentManager
        // Waits until the Didomi SDK reports that it is ready or failed.
        suspendCoroutine<Unit> { continuation ->
            val didomi = Didomi.getInstance()
            // Keeps the SDK's own logging to error level only.
            didomi.setLogLevel(Log.ERROR)
            didomi.initialize(
                didomiConsentManager.application,
                DidomiInitializeParameters(apiKey = "YOUR_DIDOMI_API_KEY", noticeId = "YOUR_DIDOMI_NOTICE_ID")
            )
            didomi.onReady(ActivationCompleteListener(continuation))
            didomi.onError(DidomiInitCallable(didomiConsentManager, continuation))
        }
        // Runs only after the continuation above is resumed.
        splashRepository.runConsentFlow()
        splashRepository.optInStore.fetch()
    }
}
