package jobs

import androidx.work.WorkManager
import com.torrodex.quechuafinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J15: a route's review, rated and commented on its screen, is scheduled for PublishNorleRaWorker. */
@RunWith(RobolectricTestRunner::class)
class ReviewJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun publishedReviewIsScheduledAndTheFlowCloses() {
        val driver = GraphDriver()
        driver.go("/norleRa/r9?rating=4&startTime=1000")
        assertEquals("/norleRa/home", driver.route)

        driver.type("Nice views")
        driver.click(driver.string(R.string.navigation_rating_navbar_button))
        driver.idle(1000)

        val works = WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("trailapp-route-review-worker-r9").get()
        assertEquals(1, works.size)
        assertTrue(works[0].tags.contains("com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker"))
        // The review graph leaves the stack once the review is sent.
        assertFalse(driver.nav.currentBackStack.value.any { it.destination.route == "/norleRa/home" })
    }

    @Test
    fun lowRatingWithoutCommentAsksBeforePublishing() {
        val driver = GraphDriver()
        driver.go("/norleRa/r8?rating=1&startTime=1000")

        driver.click(driver.string(R.string.navigation_rating_navbar_button))

        assertEquals("/norleRa/publishWithoutOpinion", driver.route)
        assertEquals(0, WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("trailapp-route-review-worker-r8").get().size)
    }

    @Test
    fun closingAsksThenLeavesWithoutPublishing() {
        val driver = GraphDriver()
        driver.go("/norleRa/r7?rating=5&startTime=1000")

        driver.click(driver.string(R.string.s3_sheet_close))
        assertEquals("/norleRa/exitWithoutPublish", driver.route)
        driver.click(driver.string(R.string.navigation_rating_modale_quit_button_confirm))

        assertFalse(driver.nav.currentBackStack.value.any { it.destination.route?.startsWith("/norleRa/") == true })
        assertEquals(0, WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("trailapp-route-review-worker-r7").get().size)
    }
}
