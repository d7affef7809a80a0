package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J19: the profile tab shows its screen; an activity's sheet opens that activity's route. */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    private val home = GraphDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun profileHomeShowsTheSignedOutProfile() {
        home.go("/profile/home")
        assertTrue(home.nav.currentBackStack.value.any { it.destination.route == "/profile/home" })
        // Signed out, the profile offers the login.
        assertTrue(home.shows(context.getString(R.string.profile_login_cta)))
    }

    @Test
    fun activitySheetOpensTheActivityRoute() {
        home.go("/profile/activity/bottomSheet?courseId=c42")
        assertEquals("/profile/activity/bottomSheet?courseId={courseId}", home.route)
        home.click("Show activity")
        assertEquals("c42", home.nav.currentBackStackEntry?.arguments?.getString("routeId"))
    }
}
