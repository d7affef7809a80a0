/*
 * Robolectric tests check that screen actions reach the analytics SDKs once the launch consent
 * notice is answered. An Amplitude event middleware records each event's type, with chosen
 * property values from consentedAmplitude, before passing the event on. Batch's opted_in flag and
 * event lines are read from the "com.batch.android.standin" shared preferences.
 * InstabugUserEventLogger's user events are searched by identifier. The Amplitude client and that
 * logger are process-wide singletons, so tests compare against counts taken earlier or reset the
 * opt-out themselves.
 */
package jobs

import app.cache.store.SessionStarter
import app.tracking.input.RouteSessionType
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import com.amplitude.api.Amplitude
import com.amplitude.api.Middleware
import com.instabug.library.logging.InstabugUserEventLogger
import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.runBlocking
import java.util.Collections

/**
 * Once the user consents, a screen action (Start on the recording screen) is tagged by every
 * tagging plan of its feature: Amplitude, Batch and the reporting SDK's user events. (Adjust's
 * plan runs too, but the served Adjust 5 starts only with its native signature library.)
 */
@RunWith(RobolectricTestRunner::class)
class AnalyticsJobTest {

    @After
    fun close() {
        // Runs after each test: every driver is closed, then the user is signed out.
        GraphDriver.closeAll()
        signOut()
    }

    @Test
    fun recordingStartReachesEveryTracker() {
        // A synchronized list, since the middleware may add from another thread while the test
        // thread reads it.
        val sent = Collections.synchronizedList(mutableListOf<String>())
        // The middleware records the event's type, then calls next.run so the event still goes on
        // to Amplitude.
        Amplitude.getInstance().addEventMiddleware(Middleware { payload, next ->
            sent.add(payload.event.optString("event_type"))
            next.run(payload)
        })
        val driver = GraphDriver()
        driver.until("consent notice") { GraphDriver.dialog() != null }
        // Agreeing on the consent notice lets the SDKs receive the recording's start event.
        GraphDriver.answerNotice(agree = true)
        val batch = RuntimeEnvironment.getApplication().getSharedPreferences("com.batch.android.standin", 0)
        // Batch's opted_in flag shows the agreement has been applied before the tutorial is
        // skipped and recording starts.
        driver.until("consent applied") { batch.getBoolean("opted_in", false) }
        // The first start's tutorial comes after the consent: skipped.
        driver.click("Skip")

        driver.go("/create/tracking?restartSessionId=")
        // The sport is picked before Start is clicked.
        driver.click("HIKING")
        driver.click(driver.string(R.string.contribution_tracking_button_start_recording))

        driver.until("Amplitude event") { "Creation Recording Started" in sent }
        // Batch's events are stored as lines, and the test looks for one beginning with the event
        // name and a bar.
        driver.until("Batch event") { batch.getString("events", "")!!.lines().any { it.startsWith("Creation_Recording_Started|") } }
        driver.until("reporting SDK user event") {
            // The identifier is the upper-case form the reporting SDK's user events use.
            InstabugUserEventLogger.getInstance().userEvents.any { it.eventIdentifier == "CREATION_RECORDING_STARTED" }
        }
    }

    @Test
    fun downloadPromptIsTaggedAsViewed() {
        signIn()
        val driver = GraphDriver()
        driver.online()
        driver.useSeedBackend()
        driver.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        driver.until("sheet loaded") { driver.laidOutTexts().any { "Semnoz ridge loop" in it } }
        driver.clickOn(driver.string(R.string.s3_route_download))
        driver.until("prompt tagged") {
            InstabugUserEventLogger.getInstance().userEvents.any { it.eventIdentifier == "ROUTE_DOWNLOAD_PROMPT" }
        }
    }

    @Test
    fun favouriteIsTaggedWithTheRouteRating() {
        signIn()
        val driver = GraphDriver()
        driver.online()
        driver.useSeedBackend()
        // Properties are requested before navigating, so every event after consent is recorded
        // with its average_rating value.
        val sent = consentedAmplitude(driver, "average_rating")
        driver.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        driver.until("sheet loaded") { driver.laidOutTexts().any { "Semnoz ridge loop" in it } }
        driver.clickOn(driver.string(R.string.s3_route_favorite))
        // Type and rating are joined with a space, so "Route Saved 4.5" means the event carried a
        // 4.5 average rating.
        driver.until("Route Saved with the rating") { "Route Saved 4.5" in sent }
    }

    @Test
    fun refusedConsentKeepsTheTagFromTheAnalyticsSdks() {
        val sent = Collections.synchronizedList(mutableListOf<String>())
        Amplitude.getInstance().addEventMiddleware(Middleware { payload, next ->
            sent.add(payload.event.optString("event_type"))
            next.run(payload)
        })
        val driver = GraphDriver()
        driver.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = false)
        // A refusal sets Amplitude's opt-out flag, which the test waits for before going on.
        driver.until("consent applied") { Amplitude.getInstance().isOptedOut }
        driver.click("Skip")

        driver.go("/create/tracking?restartSessionId=")
        driver.click("HIKING")
        driver.click(driver.string(R.string.contribution_tracking_button_start_recording))

        // The reporting SDK's user steps still get it; Batch and Amplitude get nothing.
        driver.until("reporting SDK user event") {
            InstabugUserEventLogger.getInstance().userEvents.any { it.eventIdentifier == "CREATION_RECORDING_STARTED" }
        }
        // After the idle, Batch's events string must be absent or empty and the Amplitude type
        // unseen; isNullOrEmpty covers a missing key.
        driver.idle(1000)
        assertTrue(RuntimeEnvironment.getApplication().getSharedPreferences("com.batch.android.standin", 0).getString("events", "").isNullOrEmpty())
        assertFalse("Creation Recording Started" in sent)
    }

    /**
     * Amplitude's events once the user consents on [driver], each as its type followed by the
     * values of [properties].
     */
    private fun consentedAmplitude(driver: GraphDriver, vararg properties: String): List<String> {
        val sent = Collections.synchronizedList(mutableListOf<String>())
        Amplitude.getInstance().addEventMiddleware(Middleware { payload, next ->
            val values = payload.event.optJSONObject("event_properties")
            // Each entry is the event type followed by each requested property's value,
            // space-joined. A missing event_properties object yields null values, which join as
            // "null".
            sent.add((listOf(payload.event.optString("event_type")) + properties.map { values?.optString(it) }).joinToString(" "))
            next.run(payload)
        })
        driver.until("consent notice") { GraphDriver.dialog() != null }
        GraphDriver.answerNotice(agree = true)
        // Amplitude is one client a process: an earlier test's refusal may have opted it out.
        Amplitude.getInstance().setOptOut(false)
        return sent
    }

    // explore side
    @Test
    fun routeSheetViewAndSkippedDownloadAreTagged() {
        signIn()
        val driver = GraphDriver()
        driver.online()
        driver.useSeedBackend()
        val sent = consentedAmplitude(driver, "from", "route_state")
        driver.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        // The "from" value arrives lowercased (favorites_screen for FAVORITES_SCREEN), and
        // route_state as default.
        driver.until("sheet viewed from the favourites") { "Route Screen Viewed favorites_screen default" in sent }
        driver.clickOn(driver.string(R.string.s3_route_download))
        driver.clickOn(driver.string(R.string.route_sheet_start_navigation_download_prompt_secondary_action))
        // Only the prefix is checked, so any property values pass.
        driver.until("download skipped") { sent.any { it.startsWith("Route Download Skipped ") } }
    }

    @Test
    fun favouritesViewAndRouteStartAreTagged() {
        notificationAskAnswered()
        val events = InstabugUserEventLogger.getInstance()
        // The user-event list is the process-wide logger's, so the ROUTE_START count is taken
        // before the driver starts, and any increase passes.
        val started = { events.userEvents.count { it.eventIdentifier == "ROUTE_START" } }
        val before = started()
        val driver = GraphDriver()
        driver.online()
        driver.useSeedBackend()
        val sent = consentedAmplitude(driver)
        // Skipping the tutorial happens after consent, since the tutorial follows the consent
        // notice.
        driver.click("Skip") // past the tutorial the splash goes on to, which would cover the sheet
        driver.go("/favorites/home")
        driver.until("favourites viewed") { "Favorites Screen Viewed" in sent }
        driver.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        driver.until("sheet loaded") { driver.laidOutTexts().any { "Semnoz ridge loop" in it } }
        driver.clickOn(driver.string(R.string.go_to_navigation_button_start))
        driver.until("route start") { started() > before }
    }

    // create and navigation side
    @Test
    fun creationsViewAndRecordingEndAreTagged() {
        val driver = GraphDriver()
        val sent = consentedAmplitude(driver, "from")
        driver.click("Skip")
        // A recording is started first, so the tracking screen has one to stop from its end
        // prompt.
        runBlocking { SessionStarter(driver.sessions, StartSessionInput(SportSessionType("OTHER")))() }

        driver.go("/create/home")
        driver.until("creations viewed") { sent.any { it.startsWith("Creations Screen Viewed") } }
        driver.go("/create/tracking?restartSessionId=")
        driver.click(driver.string(R.string.navb_tracking_stop))
        driver.click(driver.string(R.string.contribution_tracking_bottom_sheet_end_button_stop))
        // The end event's "from" value is "manual end prompt", the end sheet's stop.
        driver.until("recording ended from its end prompt") { "Creation Recording Ended manual end prompt" in sent }
    }

    @Test
    fun summaryRatingAndReviewScreenAreTagged() {
        val driver = GraphDriver()
        val sent = consentedAmplitude(driver)
        val batch = RuntimeEnvironment.getApplication().getSharedPreferences("com.batch.android.standin", 0)
        driver.until("consent applied") { batch.getBoolean("opted_in", false) }
        driver.click("Skip")
        // A route session on r1 gives the navigation screen one to end, which leads to the
        // summary.
        runBlocking { SessionStarter(driver.sessions, StartSessionInput(RouteSessionType("r1")))() }
        driver.useSeedBackend()
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.s3_navigation_end))
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        driver.until("summary") { driver.route == "/navigation/summary" }

        // Clicking the text "4" on the summary starts a rating, which Amplitude and Batch record
        // separately.
        driver.click("4")
        driver.until("rating initiated") { "Activity Rating Initiated" in sent }
        // Batch records the review screen as a Screen_Viewed line naming Route_Review.
        driver.until("review screen viewed") { batch.getString("events", "")!!.lines().any { it.startsWith("Screen_Viewed|Route_Review") } }
    }

    // profile side
    @Test
    fun profileSideScreensAndTheEditAreTagged() {
        signIn()
        val driver = GraphDriver()
        driver.online()
        driver.useSeedBackend()
        val sent = consentedAmplitude(driver)
        driver.go("/profile/home")
        driver.until("profile viewed") { "Profile Screen Viewed" in sent }
        driver.clickOn(driver.string(R.string.settings_screen_edit_profile))
        driver.until("edition initiated") { "Profile Edition Initiated" in sent }
        driver.go("/profile/settings")
        driver.until("settings viewed") { "Settings Screen Viewed" in sent }
        driver.go("/profile/activity/bottomSheet?courseId=c42")
        // The activity sheet opened for course c42 is tagged as the history menu.
        driver.until("activity sheet viewed") { "History Menu Viewed" in sent }
        driver.go("/profile/newsletter")
        driver.until("newsletter prompt viewed") { "Newsletter Prompt Viewed" in sent }
    }

    @Test
    fun loginPromptsAndTheFirstNameStepAreTagged() {
        val driver = GraphDriver()
        driver.useSeedBackend()
        val sent = consentedAmplitude(driver, "from")
        driver.click("Skip")
        driver.go("/profile/home")
        driver.click(driver.string(R.string.profile_login_cta))
        // The login selection carries "profile" as its "from" value.
        driver.until("login selected from the profile") { "Acmeco Login Selected profile" in sent }
        driver.go("/route/loginBottomSheet?mode=FAVORITE")
        // The login sheet opened in FAVORITE mode is tagged with "save" as its "from" value.
        driver.until("login prompt of a save") { "Login Prompt Viewed save" in sent }
        driver.go("/profile/login/firstname")
        driver.until("first-name step viewed") { sent.any { it.startsWith("First Name Screen Viewed") } }
    }
}
