package jobs

import androidx.work.WorkManager
import app.session4.SessionInteractor
import app.cache.store.SessionStarter
import app.tracking.input.SportSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.lib.tracker.impl.service.android.TrackerService
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * J17: the recording screen opens from the create tab; start asks the tracker service to record a
 * contribution, and stop (confirmed on the end sheet) ends it and queues its draft's upload.
 */
@RunWith(RobolectricTestRunner::class)
class RecordRouteJobTest {

    @After
    fun close() = GraphDriver.closeAll()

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
        driver.go("/create/tracking?restartSessionId=")

        // Start stays disabled until a sport is picked.
        assertFalse(driver.enabled(driver.string(R.string.contribution_tracking_button_start_recording)))
        driver.click("HIKING")
        driver.click(driver.string(R.string.contribution_tracking_button_start_recording))
        val start = shadowOf(driver.activity.application).nextStartedService
        assertEquals(TrackerService::class.java.name, start.component?.className)
        assertEquals("CONTRIBUTION", start.getStringExtra("sessionType"))
        assertEquals("HIKING", start.getStringExtra("sportType"))

        // The session the tracker service opens for that intent (tracker.session.StartSession);
        // the service itself is not run here: Play services' location client fails under
        // Robolectric and the service retries it for ever.
        val id = runBlocking { SessionStarter(driver.sessions, StartSessionInput(SportSessionType(start.getStringExtra("sportType")!!)))() }
        assertEquals("HIKING", runBlocking { SessionInteractor(driver.sessions).getSessionById(id) }!!.sportType)

        driver.click(driver.string(R.string.navb_tracking_stop))
        driver.click(driver.string(R.string.contribution_tracking_bottom_sheet_end_button_stop))
        val drafts = driver.waitFor {
            WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("decathlon-outdoor-send-creation-draft-$id").get().takeIf { it.isNotEmpty() }
        }
        assertEquals(1, drafts?.size)
    }
}
