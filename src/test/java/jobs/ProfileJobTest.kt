package jobs

import com.torrodex.quechuafinder.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The profile tab shows its screen (signed in with no activity, its list's empty footer; with
 * activities, the stats and the history pages as the list scrolls); an activity's sheet opens that
 * activity's route.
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

    @Test
    fun signedInProfileShowsTheStatsPagesTheHistoryAsItScrollsAndOpensAnActivitySheet() {
        signIn()
        home.online()
        val port = home.useSeedBackend()
        // 21 activities on the backend, 10 a page: the oldest (another route) is on the third page.
        repeat(21) { day ->
            val post = URL("http://127.0.0.1:$port/api/v1/acme/user/me/activity").openConnection() as HttpURLConnection
            post.doOutput = true
            post.outputStream.use {
                it.write(("{\"route_id\":\"${if (day == 0) "r-aiguillette" else "r-semnoz-loop"}\",\"distance_in_meters\":1000," +
                    "\"total_duration\":\"PT1H\",\"activity_start\":\"2026-05-${"%02d".format(day + 1)}T08:00:00Z\"}").toByteArray())
            }
            assertEquals(200, post.responseCode)
        }
        home.go("/profile/home")
        val activities = context.getString(R.string.profile_summary_user_stats_activities)
        home.until("stats") { "$activities: 21" in home.laidOutTexts() }
        assertTrue(home.shows(context.getString(R.string.profile_summary_user_stats_distance) + ": 21000 m"))
        assertTrue(home.shows(context.getString(R.string.profile_summary_user_stats_duration) + ": 21 h 00"))
        home.until("third page") { home.scrollToEnd(); "Aiguillette des Houches" in home.laidOutTexts() }
        // An activity of the list opens its sheet, which shows that activity's route.
        home.clickOn("Aiguillette des Houches")
        home.until("activity sheet") { home.route == "/profile/activity/bottomSheet?courseId={courseId}" }
        home.click(context.getString(R.string.profile_home_activity_actions_showActivity))
        assertEquals("r-aiguillette", home.nav.currentBackStackEntry?.arguments?.getString("routeId"))
    }
}
