package jobs

import android.content.DialogInterface
import app.batch.AnalyticsClient
import com.amplitude.api.Amplitude
import io.didomi.sdk.Didomi
import com.torrodex.quechuafinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The consent notice the splash shows at start switches the analytics SDKs on, and the
 * settings' cookies row opens the preferences (the consent manager the DI root gives the settings), where withdrawing consent switches them off.
 */
@RunWith(RobolectricTestRunner::class)
class ConsentJobTest {

    @After
    fun closeHome() = GraphDriver.closeAll()

    @Test
    fun cancelInThePreferencesBringsTheNoticeBack() {
        val driver = GraphDriver()
        driver.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.press(GraphDriver.dialog()!!, DialogInterface.BUTTON_NEUTRAL)
        val preferences = GraphDriver.dialog()!!
        GraphDriver.press(preferences, DialogInterface.BUTTON_NEGATIVE)
        driver.until("the notice again") { GraphDriver.dialog().let { it != null && it !== preferences } }
        GraphDriver.answerNotice(agree = true)
        driver.until("the splash went on") { driver.route != "/onboarding/splash" }
    }

    @Test
    fun noticeAtStartAndPreferencesFromSettingsSwitchTheSdks() {
        val driver = GraphDriver()
        val batchClient = driver.component.headersProvider.get() as AnalyticsClient
        driver.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        driver.until("consent reached the SDKs") { batchClient.isEnabled && !Amplitude.getInstance().isOptedOut }
        // Batch is opted in once the login state is read, after the consent reached its client.
        driver.until("Batch opted in") { RuntimeEnvironment.getApplication().getSharedPreferences("com.batch.android.standin", 0).getBoolean("opted_in", false) }

        // Settings: the cookies row asks the DI root's consent manager for the preferences.
        driver.until("the splash went on") { driver.route != "/onboarding/splash" }
        driver.go("/profile/settings")
        driver.click(driver.string(R.string.settings_screen_cookies))
        driver.until("consent preferences") { GraphDriver.dialog() != null }
        val preferences = GraphDriver.dialog()!!
        val vendors = Didomi.getInstance().userStatus.vendors.globalConsent.enabled.size
        assertEquals(4, vendors)
        // Every vendor unticked, then saved: consent is withdrawn from all of them.
        repeat(vendors) { shadowOf(preferences).clickOnItem(it) }
        GraphDriver.press(preferences, DialogInterface.BUTTON_POSITIVE)
        driver.until("consent withdrawn") { !batchClient.isEnabled && Amplitude.getInstance().isOptedOut }
        assertTrue(Didomi.getInstance().userStatus.vendors.globalConsent.enabled.isEmpty())
        assertFalse(Didomi.getInstance().shouldConsentBeCollected())
    }
}
