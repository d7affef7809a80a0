/*
 * Each test starts a route session for r1 through SessionStarter, opens the navigation screen for
 * r1, presses the end button and confirms it in the bottom sheet, which leads to the summary
 * route. The summary's NavigationSummaryViewModel is then taken from the current back stack entry
 * and its state is read directly. The first test picks the rating 4 and checks that the review
 * entry keeps the route id and rating. The second test first saves r1 as a downloaded route and
 * checks that the summary takes its title.
 */
package jobs

import androidx.lifecycle.ViewModelProvider
import app.cache.store.SessionStarter
import app.navigation.summary.NavigationSummaryUiState
import app.route.download.RouteDownloadRepository
import app.route.download2.DifficultyLevel
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedLorreRenElevationPoint
import app.route.download2.DownloadedRouteReviewsStats
import app.route.download2.DownloadedSportType
import app.tracking.input.RouteSessionType
import app.tracking.input.StartSessionInput
import com.torrodex.outdoor.navigation.ui.summary.NavigationSummaryViewModel
import com.torrodex.quechuafinder.R
import java.io.File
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

    /**
     * JUnit runs this after every test in the class, whether it passed or failed.
     */
    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun summaryShowsTheEndedSessionAndARatingOpensTheReview() {
        val driver = GraphDriver()
        // The session must exist before the navigation screen opens, since that screen's end
        // button is what ends it; runBlocking waits for the start to finish first.
        runBlocking { SessionStarter(driver.sessions, StartSessionInput(RouteSessionType("r1")))() }
        driver.useSeedBackend() // the route file request needs a backend before the remote config gives its URL
        // An empty restartSessionId opens the navigation without naming a session to restart.
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.s3_navigation_end))
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        // Lets pending work run before the route is read, because ending the session and moving to
        // the summary do not happen at once.
        driver.idle(1000)
        assertEquals("/navigation/summary", driver.route)

        // ViewModelProvider is scoped to the summary's back stack entry, so it returns the view
        // model that the screen itself uses, not a new one.
        val summary = ViewModelProvider(driver.nav.currentBackStackEntry!!)[NavigationSummaryViewModel::class.java]
        assertFalse((summary._uiState.value as NavigationSummaryUiState).loading)

        // Clicking the text "4" gives the rating; the app then shows /norleRa/home while the
        // review entry stays on the back stack.
        driver.click("4")
        assertEquals("/norleRa/home", driver.route)
        // getBackStackEntry throws if no entry has this route pattern, so the call itself proves
        // the review was opened.
        val review = driver.nav.getBackStackEntry("/norleRa/{routeId}?rating={rating}&startTime={startTime}").arguments!!
        assertEquals("r1", review.getString("routeId"))
        // toString compares the rating whatever type the argument was stored as.
        assertEquals("4", review.get("rating").toString())
    }

    @Test
    fun summaryOfADownloadedRouteWithoutPhotosLoads() {
        val driver = GraphDriver()
        // The route is downloaded, and has no photo.
        val repository = driver.component.loggerProvider.get() as RouteDownloadRepository
        // The file only has to exist at the path that saveRoute records; it holds a JSON body with
        // an empty routes list.
        val file = File(driver.activity.filesDir, "r1.zip").apply { writeText("{\"routes\":[]}") }
        val route = DownloadedLorreRen(
            "r1", "Lake loop", null, null, "Annecy", null, null, DifficultyLevel.MEDIUM, "https://share/r1",
            DownloadedRouteReviewsStats(4.5, 2), DownloadedSportType.HIKING, 120, 5400, null, null, null,
            emptyList<String>(), arrayListOf<DownloadedLorreRenElevationPoint>(),
        )
        // The save runs through onWorker, and it finishes before the session starts and before the
        // navigation reads the route.
        driver.onWorker { repository.saveRoute("r1", "geom6", file.absolutePath, route) }
        runBlocking { SessionStarter(driver.sessions, StartSessionInput(RouteSessionType("r1")))() }
        driver.useSeedBackend()
        driver.go("/navigation/r1?restartSessionId=")
        driver.click(driver.string(R.string.s3_navigation_end))
        driver.click(driver.string(R.string.navigation_end_bottom_sheet_end_button_label))
        // Waits on a condition instead of a fixed idle, because the extra route lookup can take
        // longer.
        driver.until("summary") { driver.route == "/navigation/summary" }

        val summary = ViewModelProvider(driver.nav.currentBackStackEntry!!)[NavigationSummaryViewModel::class.java]
        // The title is read only once loading is false, because it is not set before then.
        driver.until("summary loaded") { !(summary._uiState.value as NavigationSummaryUiState).loading }
        // It is the downloaded route's summary.
        assertEquals("Lake loop", (summary._uiState.value as NavigationSummaryUiState).navigationSummaryUiModel.title)
    }
}
