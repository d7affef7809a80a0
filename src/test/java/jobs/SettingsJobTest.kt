package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowAlertDialog

/** J21: settings open their pages in the browser tab and the consent preferences. */
@RunWith(RobolectricTestRunner::class)
class SettingsJobTest {

    private val home = GraphDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun legalNoticeOpensInTheBrowserTab() {
        home.go("/profile/settings")
        assertEquals("/profile/settings", home.route)
        // Signed out: no logout row.
        assertFalse(home.shows(context.getString(R.string.settings_screen_logout)))

        home.click(context.getString(R.string.settings_screen_legal_notice))
        assertEquals("browser?url={url}&COLOR_ARGUMENT={color}", home.route)
    }

    @Test
    fun cookiesOpenTheConsentPreferences() {
        home.go("/profile/settings")
        home.click(context.getString(R.string.settings_screen_cookies))
        assertNotNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
