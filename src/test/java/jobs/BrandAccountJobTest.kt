/*
 * Opens the brand-account route through GraphDriver and clicks its two links by their string
 * resources. Each link must push the browser route, whose url argument ends in the
 * account-deletion or the permissions path. A driver is made per test instance, and every driver
 * is closed after the test.
 */
package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The brand-account screen opens the account-deletion and third-party access pages in the in-app browser tab. */
@RunWith(RobolectricTestRunner::class)
class BrandAccountJobTest {

    private val home = GraphDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun accountLinksOpenTheirPagesInTheBrowserTab() {
        home.go("/profile/brand-account")
        assertEquals("/profile/brand-account", home.route)
        home.click(context.getString(R.string.profile_settings_myAccount_deleteAccount_title))
        // The browser route carries url and color arguments; only the end of the url's path is
        // checked.
        assertEquals("browser?url={url}&COLOR_ARGUMENT={color}", home.route)
        assertTrue(home.nav.currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("/security/account-deletion"))
        // Popping the browser returns to the brand-account screen, so the second link can be
        // clicked.
        home.nav.popBackStack()
        home.click(context.getString(R.string.profile_settings_myAccount_thirdPartyAccess_title))
        assertTrue(home.nav.currentBackStackEntry!!.arguments!!.getString("url")!!.endsWith("/security/permissions"))
    }
}
