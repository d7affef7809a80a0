/*
 * Applies the user's consent decision by opting the global Amplitude instance in or out, then
 * attaches the logged-in user's id to the tracker client.
 */
package app.analytics2

import android.app.Activity
import com.amplitude.api.Amplitude
import consent.ConsentNoticeHost
import auth.LoginService
import timber.log.Timber

internal class AmplitudeAnalytics(
    private val client: AmplitudeTracker,
    private val loginService: LoginService,
) : ConsentNoticeHost {

    override val tag: String = "c:amplitude-qXB98kVc"

    override suspend fun showConsentNotice(consentGiven: Boolean, activity: Activity) {
        Timber.d("Enabling Amplitude: consent=$consentGiven")

        Amplitude.getInstance().setOptOut(!consentGiven)

        // Suspends until the login service yields an id; on null the client's user id is left
        // unchanged.
        val userId = loginService.awaitUserId()
        if (userId != null) {
            client.client?.setUserId(userId)
        }
    }
}
