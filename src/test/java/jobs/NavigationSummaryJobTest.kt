package jobs

import androidx.lifecycle.ViewModelProvider
import app.navigation.summary.NavigationSummaryUiState
import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import app.tracking.entity.SessionEntity
import app.tracking.entity.SessionType
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import java.time.ZoneId
import org.robolectric.RobolectricTestRunner

/** J14: the summary of an ended navigation shows its session (its duration); a rating opens the route's review. */
@RunWith(RobolectricTestRunner::class)
class NavigationSummaryJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun summaryShowsTheEndedSessionAndARatingOpensTheReview() {
        val driver = GraphDriver()
        // A navigation of r1 under way for 25 minutes (its session and START event, as SessionStarter writes them).
        val start = System.currentTimeMillis() - 25 * 60_000
        runBlocking {
            val id = driver.sessions.sessionDao.insertSession(SessionEntity(0L, start, ZoneId.systemDefault(), 0L, SessionType.NAVIGATION, null, "r1", 0f, 0, 0, 0f))
            driver.sessions.eventDao.insertEvent(EventEntity(0L, id, start, EventType.START))
        }
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.s3_navigation_end))
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        driver.idle(1000)
        assertEquals("/navigation/summary", driver.route)

        val summary = ViewModelProvider(driver.nav.currentBackStackEntry!!)[NavigationSummaryViewModel::class.java]
        assertFalse((summary._uiState.value as NavigationSummaryUiState).loading)
        // The duration is the session's timer: from its START to the STOP the end sheet wrote.
        driver.until("duration shown") { driver.string(R.string.s3_summary_time, 0, 25) in driver.laidOutTexts() }

        driver.click("4")
        assertEquals("/norleRa/home", driver.route)
        val review = driver.nav.getBackStackEntry("/norleRa/{routeId}?rating={rating}&startTime={startTime}").arguments!!
        assertEquals("r1", review.getString("routeId"))
        assertEquals("4", review.get("rating").toString())
    }
}
