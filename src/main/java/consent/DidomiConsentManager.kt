package consent

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.network3.NetworkMonitor
import support.AppUtils
import io.didomi.sdk.Didomi
import kotlinx.coroutines.withContext
import privacy.ConsentProvider
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Class to manage Didomi consent SDK
 *
 * Shows the Didomi notice or preferences and afterwards passes each vendor's consent state
 * on to the matching vendor config.
 */
class DidomiConsentManager(
    val application: Application,
    val appUtils: AppUtils,
    @JvmField val networkManager: NetworkMonitor,
    val vendorConfigs: Set<ConsentNoticeHost>,
    ioDispatcher: kotlinx.coroutines.CoroutineDispatcher,
    mainDispatcher: kotlinx.coroutines.CoroutineDispatcher,
) : ConsentProvider {
    /**
     * The assignments compile only because the injected dispatcher types are subtypes of CoroutineDispatcher.
     */
    val ioDispatcher: kotlinx.coroutines.CoroutineDispatcher = ioDispatcher
    @JvmField val mainDispatcher: kotlinx.coroutines.CoroutineDispatcher = mainDispatcher

    /**
     * Shows consent notice if required
     *
     * @param activity Activity used to show notice
     */
    override suspend fun showNotice(activity: FragmentActivity) {
        val didomi = Didomi.getInstance()
        // Both checks must pass; otherwise the error is passed to Timber.e and no vendor config
        // is updated.
        if (!didomi.isReady() || !didomi.isInitialized()) {
            timber.log.Timber.e(IllegalStateException("Trying to use Didomi SDK when not ready or initialized !"))
            return
        }
        // Suspends until DidomiOneShotListener resumes cont, so it must resume exactly once; a
        // second resume throws IllegalStateException. When consent need not be collected, it
        // resumes at once.
        suspendCoroutine<Unit> { cont ->
            if (didomi.shouldConsentBeCollected()) {
                // Show the consent notice
                didomi.showNotice(activity)
                didomi.addEventListener(DidomiOneShotListener(cont, didomi, 0))
            } else
                cont.resume(Unit)
        }

        // Runs even when no notice was shown, so every vendor config gets the current status on
        // each call.
        withContext(ioDispatcher) {
            for (vendor in vendorConfigs) {
                val vendorId = vendor.tag
                // A vendor gets true only if its tag equals an entry in the globally enabled
                // vendor list; an empty list gives false to all.
                vendor.showConsentNotice(
                    didomi.userStatus.vendors.globalConsent.enabled.any { it == vendorId },
                    activity
                )
            }
        }
    }

    /**
     * Shows consent preferences
     */
    override suspend fun showPreferences(activity: FragmentActivity) {
        val didomi = Didomi.getInstance()
        if (!didomi.isReady() || !didomi.isInitialized()) {
            timber.log.Timber.e(IllegalStateException("Trying to use Didomi SDK when not ready or initialized !"))
            return
        }
        // Unlike showNotice, preferences are always shown.
        suspendCoroutine<Unit> { cont ->
            didomi.showPreferences(activity)
            didomi.addEventListener(DidomiOneShotListener(cont, didomi, 1))
        }

        withContext(ioDispatcher) {
            for (vendor in vendorConfigs) {
                val vendorId = vendor.tag
                vendor.showConsentNotice(
                    didomi.userStatus.vendors.globalConsent.enabled.any { it == vendorId },
                    activity
                )
            }
        }
    }
}
