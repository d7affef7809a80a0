package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J25: the profile login screen leaves on cancel; the login-required sheet leads to the login. */
@RunWith(RobolectricTestRunner::class)
class LoginJobTest {

    private val home = GraphDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun profileLoginCancelGoesBack() {
        home.go("/profile/login")
        assertEquals("/profile/login", home.route)
        home.click(context.getString(R.string.login_cancel_button))
        assertNotEquals("/profile/login", home.route)
    }

    @Test
    fun loginRequiredSheetShowsItsModeAndLeadsToTheLogin() {
        home.go("/route/loginBottomSheet?mode=FAVORITE")
        assertEquals("/route/loginBottomSheet?mode={loginMode}", home.route)
        assertTrue(home.shows(context.getString(R.string.favorite_logout_title)))
        home.click("Log in")
        assertEquals("/route/login", home.route)
    }
}
