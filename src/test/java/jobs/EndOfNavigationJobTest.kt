package jobs

import androidx.work.WorkManager
import app.cache.store.SessionStarter
import app.tracking.input.RouteSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Ending a navigation from its end sheet stops the session under way, schedules
 * SaveActivityWorker for it and opens the summary.
 */
@RunWith(RobolectricTestRunner::class)
class EndOfNavigationJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun endingStopsTheSessionAndSchedulesItsSave() {
        val driver = GraphDriver()
        val sessionId = runBlocking { SessionStarter(driver.sessions, StartSessionInput(RouteSessionType("r1")))() }
        driver.useSeedBackend() // the route file request needs a backend before the remote config gives its URL
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.s3_navigation_end))

        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        driver.idle(1000)

        assertEquals("/navigation/summary", driver.route)
        val latest = runBlocking { driver.sessions.sessionDao.getLatestSession() }!!
        assertEquals(sessionId, latest.sessionEntity.id)
        assertFalse(latest.isActive())
        // The stop adds the time since the session's START to its timer (the summary's duration).
        assertTrue(latest.sessionEntity.timerUntilLastPause > 0)
        val works = WorkManager.getInstance(driver.activity)
            .getWorkInfosForUniqueWork("decathlon-outdoor-save-activity-worker-$sessionId").get()
        assertEquals(1, works.size)
        assertTrue(works[0].tags.contains("com.torrodex.outdoor.navigation.data.worker.SaveActivityWorker"))
    }

    @Test
    fun abortingKeepsTheNavigationGoing() {
        val driver = GraphDriver()
        runBlocking { SessionStarter(driver.sessions, StartSessionInput(RouteSessionType("r1")))() }
        driver.useSeedBackend() // the route file request needs a backend before the remote config gives its URL
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.s3_navigation_end))

        driver.click(driver.string(R.string.navigation_end_bottom_sheet_abort_button_label))

        assertEquals("/navigation/home", driver.route)
        val latest = runBlocking { driver.sessions.sessionDao.getLatestSession() }!!
        assertTrue(latest.isActive())
    }
}
