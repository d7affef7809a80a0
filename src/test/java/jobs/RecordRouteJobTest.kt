package jobs

import com.torrodex.quechuafinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J17: the recording screen opens from the create tab, not recording yet, and leads back to it. */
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
        assertEquals("/create/home", driver.route)
    }
}
