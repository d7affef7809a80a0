/*
 * Opens the create tab signed out, checks that it is on the back stack and shows the creations
 * title, then clicks the login button and expects a login route.
 */
package jobs

import com.torrodex.quechuafinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The create tab shows the creations list; signed out, it offers the login. */
@RunWith(RobolectricTestRunner::class)
class CreateTabJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun signedOutCreateTabOffersTheLogin() {
        val driver = GraphDriver()
        driver.go("/create/home")
        assertTrue(driver.nav.currentBackStack.value.any { it.destination.route == "/create/home" })
        assertTrue(driver.shows(driver.string(R.string.s5_creations_title)))

        driver.click(driver.string(R.string.s5_creations_login_button))
        // startsWith accepts any route under /create/login, whatever arguments its pattern
        // carries.
        assertTrue(driver.route!!.startsWith("/create/login"))
    }
}
