package jobs

import androidx.lifecycle.ViewModelProvider
import app.cache.store.SessionStarter
import app.navigation.summary.NavigationSummaryUiState
import app.tracking.input.RouteSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import com.torrodex.quechuafinder.R
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The summary of an ended navigation shows its session; a rating opens the route's review. */
@RunWith(RobolectricTestRunner::class)
class NavigationSummaryJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun summaryShowsTheEndedSessionAndARatingOpensTheReview() {
        val driver = GraphDriver()
        runBlocking { SessionStarter(driver.sessions, StartSessionInput(RouteSessionType("r1")))() }
        driver.useSeedBackend() // the route file request needs a backend before the remote config gives its URL
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.s3_navigation_end))
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        driver.idle(1000)
        assertEquals("/navigation/summary", driver.route)

        val summary = ViewModelProvider(driver.nav.currentBackStackEntry!!)[NavigationSummaryViewModel::class.java]
        assertFalse((summary._uiState.value as NavigationSummaryUiState).loading)

        driver.click("4")
        assertEquals("/norleRa/home", driver.route)
        val review = driver.nav.getBackStackEntry("/norleRa/{routeId}?rating={rating}&startTime={startTime}").arguments!!
        assertEquals("r1", review.getString("routeId"))
        assertEquals("4", review.get("rating").toString())
    }
}
