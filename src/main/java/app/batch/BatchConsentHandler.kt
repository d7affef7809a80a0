/*
 * Applies the consent result to the analytics client and, if the user is logged in and consent is
 * on, tags the Batch user with their id. It then opts Batch in and starts it.
 */
package app.batch

import android.app.Activity
import com.batch.android.Batch
import consent.ConsentNoticeHost
import auth.LoginService
import timber.log.Timber

class BatchConsentHandler(
    private val batchAnalyticsClient: AnalyticsClient,
    private val loginService: LoginService,
) : ConsentNoticeHost {

    private val vendorId = "c:batch-ttGPKJ97"

    override val tag: String get() = vendorId

    override suspend fun showConsentNotice(
        hasConsent: Boolean,
        activity: Activity,
    ) {
        Timber.d("Enabling Batch: consent=$hasConsent")
        // Set first so that the identifier check below sees this consent value.
        batchAnalyticsClient.isEnabled = hasConsent
        val userId = loginService.awaitData()

        if (userId != null && batchAnalyticsClient.isEnabled) {
            Batch.User.editor().setIdentifier(userId).save()
        }

        // Runs whether or not consent was granted; only the identifier step depends on it.
        Batch.optIn(activity)
        Batch.onStart(activity)
    }
}
