package jobs

import app.di2.DatabaseLogTree
import com.instabug.library.Instabug
import com.instabug.library.okhttplogger.InstabugOkhttpInterceptor
import okhttp3.OkHttpClient
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import com.instabug.library.logging.InstabugLog
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/**
 * J40-J46 and J49: the Application builds the served reporting SDK at start, the DI root's HTTP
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
        val tag = "J49-${System.nanoTime()}"
        Timber.d("$tag debug")
        Timber.w("$tag warn")
        Timber.e(IllegalStateException("$tag cause"), "$tag error")
        driver.until("logs stored") { InstabugLog.getLogs().let { "$tag warn" in it && "$tag error" in it && "IllegalStateException: $tag cause" in it } }
        assertFalse("$tag debug" in InstabugLog.getLogs())
    }
}
