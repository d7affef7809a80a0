package app.batch

import android.app.Activity
import com.batch.android.Batch
import consent.ConsentNoticeHost
import login.LoginService
import ta0.d_2

class BatchConsentHandler(
    private val batchAnalyticsClient: AnalyticsClient,
    private val loginService: LoginService,
) : ConsentNoticeHost {

    private val vendorId = "c:batch-ttGPKJ97"

    override fun getTag(): String = vendorId

    override suspend fun showConsentNotice(
        hasConsent: Boolean,
        activity: Activity,
    ) {
        d_2.a.g("Enabling Batch: consent=$hasConsent")
        // Set before the check below, so that check reads the consent just given.
        batchAnalyticsClient.isEnabled = hasConsent
        val userId = loginService.awaitData()

        // The identifier is attached only for a logged-in user who has consented.
        if (userId != null && batchAnalyticsClient.isEnabled) {
            Batch.User.editor().setIdentifier(userId).save()
        }

        // Opt-in and start run whatever the consent value.
        Batch.optIn(activity)
        Batch.onStart(activity)
    }
}
