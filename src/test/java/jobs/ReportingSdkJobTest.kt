package jobs

import app.di2.DatabaseLogTree
import com.instabug.apm.di.i as ApmServices
import com.instabug.library.Instabug
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Assert.assertEquals
import com.instabug.crash.utils.CrashReportingUtility
import com.instabug.library.Feature
import com.instabug.library.IBGFeature
import com.instabug.library.core.InstabugCore
import com.instabug.library.model.Report
import java.util.Collections
import com.instabug.library.logging.InstabugLog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * The Application builds the served reporting SDK at start, the DI root's HTTP
 * client records its calls into the SDK's network log (without the Authorization header), and the
 * log persistence tree is planted in Timber and its lines reach the SDK's log store.
 */
@RunWith(RobolectricTestRunner::class)
class ReportingSdkJobTest {

    @After
    fun closeHome() = GraphDriver.closeAll()

    @Test
    fun startBuildsTheReportingSdkAndItsHooks() {
        val driver = GraphDriver()
        driver.until("reporting SDK built") { Instabug.isBuilt() }

        val client = driver.component.storeProvider.get() as OkHttpClient
        val networkLog = client.interceptors.filterIsInstance<InstabugOkhttpInterceptor>().single()
        assertTrue(networkLog.a)
        assertTrue("Authorization" in InstabugOkhttpInterceptor.e)

        assertTrue(Timber.forest().any { it is DatabaseLogTree })
        // The tree keeps warnings and errors (an error's stack trace as its own entry) in the SDK's
        // log store, which the SDK reads back for its reports; debug lines stay out.
        val tag = "log-${System.nanoTime()}"
        Timber.d("$tag debug")
        Timber.w("$tag warn")
        Timber.e(IllegalStateException("$tag cause"), "$tag error")
        driver.until("logs stored") { InstabugLog.getLogs().let { "$tag warn" in it && "$tag error" in it && "IllegalStateException: $tag cause" in it } }
        assertFalse("$tag debug" in InstabugLog.getLogs())
    }

    // The app starts the SDK with bug reporting (and so its form) off and, until the user
    // consents, no crash reports nor user steps; consent switches them on, after which an HTTP error
    // from the backend (a route the backend does not hold) reaches the SDK as a non-fatal.
    @Test
    fun consentSwitchesCrashReportsOnAndBackendErrorsBecomeNonFatals() {
        val reports = Collections.synchronizedList(mutableListOf<Report>())
        ApmServices.y().b(0L) // the served APM's app-launch record: an earlier start's launch end is cleared
        val driver = GraphDriver()
        driver.online()
        driver.useSeedBackend()
        driver.until("reporting SDK built") { Instabug.isBuilt() }
        assertFalse(CrashReportingUtility.isCrashReportingEnabled())
        assertFalse(InstabugCore.isFeatureEnabled(IBGFeature.TRACK_USER_STEPS))
        driver.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        driver.until("consent reached the SDK") {
            CrashReportingUtility.isNonFatalReportingEnabled() && InstabugCore.isFeatureEnabled(IBGFeature.TRACK_USER_STEPS)
        }
        assertEquals(Feature.State.DISABLED, InstabugCore.getFeatureState(IBGFeature.BUG_REPORTING))
        // The splash's end ends the app launch (APM.endAppLaunch sets the launch end: d() is end minus start).
        driver.until("app launch ended") { ApmServices.y().d() > 0 }
        driver.click("Skip")

        Instabug.onReportSubmitHandler { reports.add(it) }
        driver.go("/route/r-unknown?from=FAVORITES_SCREEN")
        driver.until("non-fatal reported") { reports.isNotEmpty() }
    }
}
