package jobs

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.View
import android.view.ViewGroup
import app.activity2.ActivityStatus
import app.cache.store.SessionStarter
import app.cache.store.getSessionsWithPoint
import app.tracking.input.RouteSessionType
import app.tracking.input.StartSessionInput
import app.navigation.session.NavigationSession
import app.prompt.EndPromptType
import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import app.tracking.entity.SessionEntity
import app.tracking.entity.SessionType
import java.time.ZoneId
import com.mapbox.navigation.core.trip.session.TripSessionState
import com.torrodex.outdoor.navigation.data.service.NavigationService
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.net.URL
import kotlin.math.roundToInt
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowTextToSpeech
import com.mapbox.maps.MapView
import routelayers.ROUTE_SOURCE

/**
 * A route's turn-by-turn navigation opens on its screen, which starts the navigation service
 * and loads until the trip's first progress; the device's locations move the progress and are
 * recorded, going off the route shows and says the off-route message (muted: says nothing), the
 * compass and sound buttons switch their modes, a navigation opened to restart an unfinished session
 * goes on recording into it, its buttons open the flow's sheets, and the route's voice instructions
 * are said as they fall due (muted: not said).
 */
@RunWith(RobolectricTestRunner::class)
class NavigationJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    private var service: ServiceController<NavigationService>? = null
    private var port = 0

    @After
    fun stop() {
        service?.destroy()
        dropWorkManager()
    }

    @Test
    fun navigationScreenOpensAndEndsThroughTheEndSheet() {
        val driver = GraphDriver()
        driver.go("/navigation/r1?restartSessionId=")
        assertEquals("/navigation/home", driver.route)
        // The navigation flow's arguments reach its graph entry.
        assertEquals("r1", driver.nav.getBackStackEntry("/navigation/{routeId}?restartSessionId={restartSessionId}").arguments?.getString("routeId"))

        driver.click(driver.string(R.string.s3_gps_settings_open))
        assertEquals("/navigation/navigationGpsBottomSheet", driver.route)
        // The sheet's dismiss button closes it.
        driver.click(driver.string(R.string.route_sheet_gps_settings_bottom_sheet_text_button_dismiss))
        driver.until("sheet closed") { driver.route == "/navigation/home" }

        driver.click(driver.string(R.string.s3_navigation_end))
        assertEquals("/navigation/end-bottom-sheet?FROM={from}", driver.route)
        assertEquals(EndPromptType.MANUAL_END_PROMPT.name, driver.nav.currentBackStackEntry?.arguments?.getString("from"))
        assertTrue(driver.shows(driver.string(R.string.navigation_end_bottom_sheet_end_button_label)))
    }

    /**
     * Opens the navigation of the backend's Semnoz loop the way the go-to-start screen does, and runs
     * the navigation service the screen asked for (Robolectric records a started service without
     * creating it).
     */
    private fun startTrip(driver: GraphDriver, restartSessionId: String = ""): NavigationSession {
        val app = driver.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        port = driver.useSeedBackend()
        driver.go("/navigation/r-semnoz-loop?restartSessionId=$restartSessionId")
        // The route file comes from the backend first.
        waitReal(driver, "navigation service started") { shadowOf(app).peekNextStartedService() }
        val intent = shadowOf(app).nextStartedService
        assertEquals(NavigationService::class.java.name, intent.component?.className)
        assertEquals("r-semnoz-loop", intent.getStringExtra("routeId"))
        service = Robolectric.buildService(NavigationService::class.java, intent).create().startCommand(0, 1)
        val session = driver.component.vibrationProvider.get() as NavigationSession
        waitReal(driver, "trip session") { session.navigation.getTripSessionState().takeIf { it == TripSessionState.STARTED } }
        // The service records a navigation session for the route.
        waitReal(driver, "navigation session") { runBlocking { driver.sessions.getRouteSession() }?.takeIf { it.routeId == "r-semnoz-loop" } }
        return session
    }

    /**
     * Runs the main looper until [found] gives a value, for up to 30 s of real time too (the backend
     * and the database answer on worker threads).
     */
    private fun <T> waitReal(driver: GraphDriver, what: String, found: () -> T?): T {
        repeat(300) {
            found()?.let { return it }
            driver.idle(100)
            Thread.sleep(100)
        }
        return found() ?: throw AssertionError("$what: route ${driver.route}, shown ${driver.texts()}")
    }

    /** A GPS fix at [lat], [lon] (and [altitude] in meters), handed to the device's location manager. */
    private fun moveTo(driver: GraphDriver, lat: Double, lon: Double, bearing: Float? = null, altitude: Double = 0.0) {
        driver.idle(1100) // the engine asks for a fix a second at most
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = lat
            longitude = lon
            accuracy = 5f
            time = System.currentTimeMillis()
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            bearing?.let { this.bearing = it }
            this.altitude = altitude
        }
        shadowOf(driver.activity.application.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        driver.idle()
    }

    private fun remainingKm(driver: GraphDriver): Double? = driver.laidOutTexts()
        .firstOrNull { it.endsWith(" km to go") }?.removeSuffix(" km to go")?.toDouble()

    /** The map view the navigation screen shows (the Mapbox stand-in), once it is laid out. */
    private fun navigationMap(driver: GraphDriver): MapView {
        fun find(view: View): MapView? = view as? MapView ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { find(group.getChildAt(it)) } }
        return waitReal(driver, "navigation map") { find(driver.activity.window.decorView) }
    }

    @Test
    fun mapFollowsTheRouteAndTheCameraMode() {
        val driver = GraphDriver()
        startTrip(driver)
        moveTo(driver, 45.7967, 6.0861, bearing = 90f)
        val map = navigationMap(driver).getMapboxMap()
        // The route's line is on the map, and the camera follows the user heading up.
        waitReal(driver, "route line") { map.getStyle()?.takeIf { it.styleSourceExists(ROUTE_SOURCE) } }
        waitReal(driver, "camera following") { map.getCameraState().takeIf { it.bearing == 90.0 } }
        assertEquals(45.7967, map.getCameraState().center.latitude(), 1e-3)
        assertEquals(6.0861, map.getCameraState().center.longitude(), 1e-3)
        // North up: the camera turns north on the user.
        driver.click(driver.string(R.string.navigation_compass_following))
        waitReal(driver, "camera north up") { map.getCameraState().takeIf { it.bearing == 0.0 } }
        assertEquals(45.7967, map.getCameraState().center.latitude(), 1e-3)
    }

    @Test
    fun screenStartsTheNavigationServiceInTheForeground() {
        val driver = GraphDriver()
        startTrip(driver)
        assertNotNull(shadowOf(service!!.get()).lastForegroundNotification)
        assertEquals(ActivityStatus.ON_GOING, runBlocking { driver.sessions.getRouteSession() }!!.status)
    }

    @Test
    fun locationsMoveTheProgressAndAreRecorded() {
        val driver = GraphDriver()
        startTrip(driver)
        val sessionId = runBlocking { driver.sessions.getRouteSession() }!!.startTime
        fun records(count: Int) = waitReal(driver, "$count session records") {
            runBlocking { driver.sessions.recordDao.getSessionsWithPoint(sessionId) }.orEmpty().takeIf { it.size == count }
        }
        // The screen loads until the trip's first progress.
        assertTrue(driver.showsProgress())
        moveTo(driver, 45.7967, 6.0861)
        driver.until("progress at the start") { remainingKm(driver) != null }
        val atStart = remainingKm(driver)!!
        waitReal(driver, "screen loaded") { true.takeIf { !driver.showsProgress() } }
        records(1)
        moveTo(driver, 45.8042, 6.096492)
        driver.until("progress further on") { remainingKm(driver)!! < atStart - 1.0 }
        // The record holds this fix, as the device gave it and as matched to the route.
        val last = records(2).last()
        assertEquals(45.8042, last.positionLat, 1e-6)
        assertEquals(45.8042, last.enhancedPositionLat, 1e-4)
    }

    @Test
    fun offRouteShowsAndSpeaksTheOffRouteMessage() {
        val driver = GraphDriver()
        startTrip(driver)
        moveTo(driver, 45.7967, 6.0861)
        moveTo(driver, 45.7000, 6.0000)
        val message = driver.string(R.string.navigation_off_route_tss)
        driver.until("off-route message") { message in driver.laidOutTexts() }
        // The device's speech engine is made when the first message is said; here it reports ready.
        driver.until("speech engine") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertEquals(listOf(message), speech.spokenTextList)
    }

    @Test
    fun mutedNavigationSaysNothingOffRoute() {
        val driver = GraphDriver()
        startTrip(driver)
        driver.click(driver.string(R.string.sound_settings_toaster_up))
        assertTrue(driver.shows(driver.string(R.string.sound_settings_toaster_mute)))
        moveTo(driver, 45.7967, 6.0861)
        moveTo(driver, 45.7000, 6.0000)
        driver.until("off-route message") { driver.string(R.string.navigation_off_route_tss) in driver.laidOutTexts() }
        driver.idle(1000)
        val spoken = ShadowTextToSpeech.getLastTextToSpeechInstance()?.let { shadowOf(it).spokenTextList }.orEmpty()
        assertEquals(emptyList<String>(), spoken)
    }

    @Test
    fun restartedNavigationGoesOnWithItsUnfinishedSession() {
        val driver = GraphDriver()
        // A navigation of the route left unfinished (the app was closed during the trip).
        val unfinished = runBlocking { SessionStarter(driver.sessions, StartSessionInput(RouteSessionType("r-semnoz-loop")))() }
        startTrip(driver, unfinished.toString())
        assertEquals(unfinished.toString(), driver.nav.getBackStackEntry("/navigation/{routeId}?restartSessionId={restartSessionId}").arguments?.getString("restartSessionId"))
        moveTo(driver, 45.7967, 6.0861)
        // The trip goes on recording into that session: no new one.
        waitReal(driver, "record of the restarted session") {
            runBlocking { driver.sessions.recordDao.getSessionsWithPoint(unfinished) }.orEmpty().takeIf { it.isNotEmpty() }
        }
        assertEquals(unfinished, runBlocking { driver.sessions.getRouteSession() }!!.startTime)
    }

    @Test
    fun compassAndSoundModesToggle() {
        val driver = GraphDriver()
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.navigation_compass_following))
        assertTrue(driver.shows(driver.string(R.string.navigation_compass_north)))
        driver.click(driver.string(R.string.navigation_compass_north))
        assertTrue(driver.shows(driver.string(R.string.navigation_compass_following)))

        driver.click(driver.string(R.string.sound_settings_toaster_up))
        assertTrue(driver.shows(driver.string(R.string.sound_settings_toaster_mute)))
    }

    /**
     * Walks the route's first points: the trip starts, then the instruction of the maneuver at the
     * third point falls due 45 m before it (the route file says it 50 m before).
     */
    private fun walkToTheThirdPoint(driver: GraphDriver) {
        moveTo(driver, 45.7967, 6.0861)
        moveTo(driver, 45.79871, 6.0921)
        moveTo(driver, 45.803847, 6.09621)
    }

    /**
     * Walks to where the route file's first instruction (the seed's step at the third point) falls
     * due; returns the speech engine, made when the trip's start is announced.
     */
    private fun speechAfterWalking(driver: GraphDriver): ShadowTextToSpeech {
        walkToTheThirdPoint(driver)
        driver.until("speech engine") { ShadowTextToSpeech.getLastTextToSpeechInstance() != null }
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        speech.onInitListener.onInit(TextToSpeech.SUCCESS)
        return speech
    }

    @Test
    fun voiceInstructionIsSpokenWhereItFallsDue() {
        val driver = GraphDriver()
        startTrip(driver)
        val instruction = "Keep left on the ridge path"
        val speech = speechAfterWalking(driver)
        val start = driver.string(R.string.navigation_start_voice)
        waitReal(driver, "instruction said") { speech.spokenTextList.takeIf { instruction in it } }
        assertEquals(listOf(start, instruction), speech.spokenTextList)
    }

    @Test
    fun mutedNavigationSaysNoVoiceInstruction() {
        val driver = GraphDriver()
        startTrip(driver)
        driver.click(driver.string(R.string.sound_settings_toaster_up))
        assertTrue(driver.shows(driver.string(R.string.sound_settings_toaster_mute)))
        val instruction = "Keep left on the ridge path"
        // The trip's start is still announced, at no volume; the instruction is not said.
        val speech = speechAfterWalking(driver)
        waitReal(driver, "start announced") { speech.spokenTextList.takeIf { it.isNotEmpty() } }
        assertEquals(0f, ShadowTextToSpeech.getLastParams()!!.getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME))
        repeat(10) { driver.idle(100); Thread.sleep(100) }
        assertFalse(instruction in speech.spokenTextList)
    }

    @Test
    fun endedTripShowsItsSummaryAndIsUploadedAsAnActivity() {
        dropWorkManager()
        val driver = GraphDriver()
        driver.online()
        // The trip goes on with a navigation of the route begun 25 minutes ago (its session and START event, as SessionStarter writes them).
        val start = System.currentTimeMillis() - 25 * 60_000
        val sessionId = runBlocking {
            driver.sessions.sessionDao.insertSession(SessionEntity(0L, start, ZoneId.systemDefault(), 0L, SessionType.NAVIGATION, null, "r-semnoz-loop", 0f, 0, 0, 0f))
                .also { driver.sessions.eventDao.insertEvent(EventEntity(0L, it, start, EventType.START)) }
        }
        startTrip(driver, sessionId.toString())
        moveTo(driver, 45.7967, 6.0861, altitude = 1650.0)
        // A newer fix cancels a store still under way (collectLatest): the first is stored before the second comes.
        waitReal(driver, "first fix recorded") { runBlocking { driver.sessions.recordDao.getSessionsWithPoint(sessionId) }?.takeIf { it.size >= 1 } }
        moveTo(driver, 45.8042, 6.096492, altitude = 1674.0)
        waitReal(driver, "both fixes recorded") { runBlocking { driver.sessions.recordDao.getSessionsWithPoint(sessionId) }?.takeIf { it.size >= 2 } }
        driver.click(driver.string(R.string.s3_navigation_end))
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        driver.until("summary") { driver.route == "/navigation/summary" }
        // The summary shows the ended session's distance: the way between its two fixes.
        val meters = runBlocking { driver.sessions.sessionDao.getLatestSession() }!!.sessionEntity.totalDistanceInMeter
        assertEquals(1160.0, meters.toDouble(), 20.0)
        driver.until("distance shown") { driver.string(R.string.s3_summary_distance, meters.toInt() / 1000.0) in driver.laidOutTexts() }
        // and its duration: from its START to the STOP the end sheet wrote; the rating entry follows.
        val minutes = runBlocking { driver.sessions.sessionDao.getLatestSession() }!!.sessionEntity.timerUntilLastPause / 60_000
        assertTrue("$minutes min", minutes in 25..26)
        driver.until("duration shown") { driver.string(R.string.s3_summary_time, 0, minutes.toInt()) in driver.laidOutTexts() }
        assertTrue(driver.string(R.string.navigation_summary_rating_title) in driver.laidOutTexts())
        // SaveActivityWorker runs once its 10 s delay is over and posts the activity to the backend.
        driver.idle(11_000)
        val works = { WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("decathlon-outdoor-save-activity-worker-$sessionId").get() }
        waitReal(driver, "activity saved") { works().singleOrNull()?.takeIf { it.state == WorkInfo.State.SUCCEEDED } }
        val activities = URL("http://127.0.0.1:$port/api/v1/local/user/me/activities").readText()
        assertTrue(activities, activities.contains("\"circuit_id\":\"r-semnoz-loop\"") && activities.contains("\"distance_in_meters\":${meters.roundToInt()}"))
        // The backend counts the climb of the posted track: the session's two records.
        assertTrue(activities, activities.contains("\"uphill_in_meters\":24"))
    }

    @Test
    fun endingTheNavigationStopsItsService() {
        val driver = GraphDriver()
        startTrip(driver)
        driver.click(driver.string(R.string.s3_navigation_end))
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        val stopped = waitReal(driver, "service stopped") { shadowOf(driver.activity.application).nextStoppedService }
        assertEquals(NavigationService::class.java.name, stopped.component?.className)
    }

    @Test
    fun arrivalOpensTheEndSheetAsTheAutomaticEndPrompt() {
        val driver = GraphDriver()
        startTrip(driver)
        moveTo(driver, 45.7967, 6.0861)
        // 10 m before the loop's end, on its last stretch.
        moveTo(driver, 45.79674, 6.08598)
        waitReal(driver, "end sheet") { driver.route?.takeIf { it == "/navigation/end-bottom-sheet?FROM={from}" } }
        assertEquals(EndPromptType.AUTOMATIC_END_PROMPT.name, driver.nav.currentBackStackEntry?.arguments?.getString("from"))
    }

    @Test
    fun arrivalOfASecondTripAlsoOpensTheEndSheet() {
        val driver = GraphDriver()
        startTrip(driver)
        moveTo(driver, 45.7967, 6.0861)
        moveTo(driver, 45.79674, 6.08598)
        waitReal(driver, "first end sheet") { driver.route?.takeIf { it == "/navigation/end-bottom-sheet?FROM={from}" } }
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        driver.until("summary") { driver.route == "/navigation/summary" }
        service?.destroy()
        // A second trip of the route in the same run of the app.
        val app = driver.activity.application
        driver.go("/navigation/r-semnoz-loop?restartSessionId=")
        val intent = waitReal(driver, "navigation service started again") { shadowOf(app).nextStartedService }
        service = Robolectric.buildService(NavigationService::class.java, intent).create().startCommand(0, 1)
        val session = driver.component.vibrationProvider.get() as NavigationSession
        waitReal(driver, "second trip session") { session.navigation.getTripSessionState().takeIf { it == TripSessionState.STARTED } }
        moveTo(driver, 45.7967, 6.0861)
        moveTo(driver, 45.79674, 6.08598)
        waitReal(driver, "second end sheet") { driver.route?.takeIf { it == "/navigation/end-bottom-sheet?FROM={from}" } }
        assertEquals(EndPromptType.AUTOMATIC_END_PROMPT.name, driver.nav.currentBackStackEntry?.arguments?.getString("from"))
    }
}
