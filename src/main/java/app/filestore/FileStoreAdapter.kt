package app.filestore

import android.app.Activity
import app.analytics.AdjustEventTracker
import com.adjust.sdk.Adjust
import consent.ConsentNoticeHost
import timber.log.Timber

/**
 * The Adjust vendor of the consent manager. Adjust is started disabled (AdjustInitializer); this
 * switches it on when the user consents to the vendor and off again when the consent is withdrawn.
 */
class FileStoreAdapter(private val adjust: AdjustEventTracker) : ConsentNoticeHost {

    override val tag: String = "c:adjust"

    override suspend fun showConsentNotice(force: Boolean, activity: Activity) {
        Timber.d("Enabling Adjust: consent=$force")
        Adjust.setEnabled(force)
        Adjust.trackMeasurementConsent(force)
    }
}
