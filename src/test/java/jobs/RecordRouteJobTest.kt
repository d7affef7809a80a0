package jobs

import androidx.work.WorkManager
import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import app.activity2.ActivityStatus
import app.activity2.SportActivity
import app.cache.store.SessionStarter
import app.cache.store.getSessionsWithPoint
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ServiceController
import org.robolectric.Shadows.shadowOf

/**
 * The recording screen opens from the create tab; start asks the tracker service to record a
 * contribution, the service records the device's fixes into it, and stop (confirmed on the end
 * sheet) stops the service, which ends the session, and queues its draft's upload; the screen's wait for a
 * position ends with the first fix. The service
 * recreated by the system without an intent goes on with the unfinished session.
 */
@RunWith(RobolectricTestRunner::class)
class RecordRouteJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    private var service: ServiceController<TrackerService>? = null

    @After
    fun stop() {
        service?.destroy()
    }

    /**
     * The [n]th GPS fix of a walk north, 10 m and a second after the one before, handed to the
     * device's location manager; waits until session [id] stored it and its way (a device's fixes
     * come a second apart, time enough for that; a newer fix cancels an unfinished store).
     */
    private fun fix(driver: GraphDriver, n: Int, id: Long) {
        driver.idle(1100) // one fix a second at most
        val fix = Location(LocationManager.GPS_PROVIDER).apply {
            latitude = 45.0 + n * 0.00009
            longitude = 6.0
            accuracy = 5f
            time = 1_700_000_000_000L + n * 1000L
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        shadowOf(driver.activity.application.getSystemService(LocationManager::class.java)).simulateLocation(fix)
        driver.until("fix $n") {
            runBlocking { driver.sessions.recordDao.getSessionsWithPoint(id) }!!.size == n + 1 &&
                runBlocking { driver.sessions.sessionDao.getSessionById(id) }!!.sessionEntity.totalDistanceInMeter > n * 10 - 0.5
        }
    }

    @Test
    fun recordingScreenOpensAndGoesBackToTheCreations() {
        val driver = GraphDriver()
        driver.go("/create/home")
        driver.go("/create/tracking?restartSessionId=")
        assertEquals("/create/tracking?restartSessionId={restartSessionId}", driver.route)
        assertTrue(driver.shows(driver.string(R.string.s5_tracking_not_recording)))

        driver.click(driver.string(R.string.s5_tracking_close_button))
        // Back on the creations list (the create tab may ask for notifications over it).
        val routes = driver.nav.currentBackStack.value.map { it.destination.route }
        assertTrue(routes.contains("/create/home"))
        assertFalse(routes.contains("/create/tracking?restartSessionId={restartSessionId}"))
    }

    @Test
    fun startRecordsAContributionAndStopQueuesItsDraft() {
        val driver = GraphDriver()
        val app = driver.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        driver.go("/create/tracking?restartSessionId=")

        // Start stays disabled until a sport is picked.
        assertFalse(driver.enabled(driver.string(R.string.contribution_tracking_button_start_recording)))
        driver.click("HIKING")
        driver.click(driver.string(R.string.contribution_tracking_button_start_recording))
        val start = shadowOf(driver.activity.application).nextStartedService
        assertEquals(TrackerService::class.java.name, start.component?.className)
        assertEquals("CONTRIBUTION", start.getStringExtra("sessionType"))
        assertEquals("HIKING", start.getStringExtra("sportType"))

        // The tracker service the screen asked for (Robolectric records it without running it).
        service = Robolectric.buildService(TrackerService::class.java, start).create().startCommand(0, 1)
        assertTrue(driver.shows(driver.string(R.string.s5_tracking_recording)))
        val session = runBlocking { driver.sessions.getLatestSession() } as SportActivity
        assertEquals("HIKING", session.sportType)
        val id = session.startTime
        // The service listens for fixes once the started session is back from Room's threads.
        driver.until("session started") { service!!.get().lastNotificationId == id }
        assertTrue(driver.shows(driver.string(R.string.s5_tracking_waiting_position)))
        for (n in 0..2) fix(driver, n, id)
        // The screen takes the device's fixes too (onPositionChanged): the first one ends the wait for a position.
        driver.until("position") { !driver.texts().contains(driver.string(R.string.s5_tracking_waiting_position)) }
        assertEquals(45.00018, runBlocking { driver.sessions.recordDao.getSessionsWithPoint(id) }!!.last().positionLat, 1e-9)
        // The session adds each fix's way to its distance, which the screen shows as it grows.
        assertEquals(20.0, runBlocking { driver.sessions.sessionDao.getSessionById(id) }!!.sessionEntity.totalDistanceInMeter.toDouble(), 0.5)
        driver.until("distance shown") { driver.texts().contains(driver.string(R.string.s5_tracking_distance, 20)) }
        // Its time, recorded up to now, ticks while recording.
        driver.until("time shown") { driver.texts().any { it.startsWith(driver.string(R.string.s5_tracking_time, "")) && it != driver.string(R.string.s5_tracking_time, "0s") } }

        driver.click(driver.string(R.string.navb_tracking_stop))
        driver.click(driver.string(R.string.contribution_tracking_bottom_sheet_end_button_stop))
        // The stop asks the service to stop; the system then destroys it, which ends the session.
        // (after the session's read, which runs on Room's threads)
        assertEquals(TrackerService::class.java.name, driver.waitFor { shadowOf(app).nextStoppedService }?.component?.className)
        service!!.destroy().also { service = null }
        driver.until("completion sheet") { driver.route == "/create/completion/{completionId}" }
        // The session's end is written on Room's threads.
        assertEquals(ActivityStatus.FINISHED, driver.waitFor { runBlocking { driver.sessions.getLatestSession() }!!.status.takeIf { it == ActivityStatus.FINISHED } })
        // Its recorded time, written just after its end.
        assertNotNull(driver.waitFor { runBlocking { driver.sessions.sessionDao.getSessionById(id) }!!.sessionEntity.timerUntilLastPause.takeIf { it > 0 } })
        assertEquals(3, runBlocking { driver.sessions.recordDao.getSessionsWithPoint(id) }!!.size)
        val drafts = driver.waitFor {
            WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("decathlon-outdoor-send-creation-draft-$id").get().takeIf { it.isNotEmpty() }
        }
        assertEquals(1, drafts?.size)
    }

    @Test
    fun aRestartedServiceGoesOnWithTheUnfinishedRecording() {
        val driver = GraphDriver()
        val app = driver.activity.application
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A recording left unfinished when the app's process was killed.
        val id = runBlocking { SessionStarter(driver.sessions, StartSessionInput(SportSessionType("HIKING")))() }

        // The system recreates the sticky service without an intent; it goes on recording, as the
        // screen the app opens for the session shows.
        service = Robolectric.buildService(TrackerService::class.java).create().also { it.get().onStartCommand(null, 0, 1) }
        driver.until("session restored") { service!!.get().lastNotificationId == id }
        fix(driver, 0, id)
        fix(driver, 1, id)
        driver.go("/create/tracking?restartSessionId=$id")
        assertTrue(driver.shows(driver.string(R.string.s5_tracking_recording)))
        assertTrue(driver.shows(driver.string(R.string.s5_tracking_distance, 10)))
    }
}
