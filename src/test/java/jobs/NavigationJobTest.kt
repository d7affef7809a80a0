package jobs

import app.prompt.EndPromptType
import com.torrodex.quechuafinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J12: a route's turn-by-turn navigation opens on its screen; its buttons open the flow's sheets. */
@RunWith(RobolectricTestRunner::class)
class NavigationJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun navigationScreenOpensAndEndsThroughTheEndSheet() {
        val driver = GraphDriver()
        driver.go("/navigation/r1?restartSessionId=")
        assertEquals("/navigation/home", driver.route)
        // The navigation flow's arguments reach its graph entry.
        assertEquals("r1", driver.nav.getBackStackEntry("/navigation/{routeId}?restartSessionId={restartSessionId}").arguments?.getString("routeId"))

        driver.click(driver.string(R.string.s3_gps_settings_open))
        assertEquals("/navigation/navigationGpsBottomSheet", driver.route)
        driver.nav.popBackStack()
        driver.idle()

        driver.click(driver.string(R.string.s3_navigation_end))
        assertEquals("/navigation/end-bottom-sheet?FROM={from}", driver.route)
        assertEquals(EndPromptType.MANUAL_END_PROMPT.name, driver.nav.currentBackStackEntry?.arguments?.getString("from"))
        assertTrue(driver.shows(driver.string(R.string.navigation_end_bottom_sheet_end_button_label)))
    }
}
