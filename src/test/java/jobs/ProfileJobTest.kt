package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * J19: the profile tab shows its screen (signed in with no activity, its list's empty footer); an
 * activity's sheet opens that activity's route.
 */
@RunWith(RobolectricTestRunner::class)
class ProfileJobTest {

    // Made on first use, so a test can sign in before the app starts.
    private val home by lazy { GraphDriver() }
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() {
        GraphDriver.closeAll()
        signOut()
    }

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

    @Test
    fun signedInProfileWithNoActivityShowsTheEmptyList() {
        signIn()
        home.online()
        home.useSeedBackend()
        home.go("/profile/home")
        home.until("empty activity list") { home.laidOutTexts().contains(context.getString(R.string.list_empty_message)) }
        assertTrue(home.shows(context.getString(R.string.settings_screen_edit_profile)))
    }
}
