/*
 * Drives a route's review flow through GraphDriver and tells what was queued by looking up
 * WorkManager's unique work named after the route id. A rated and commented review is queued,
 * drops the review graph and, once run, shows up in the seed backend's reviews; a one-star review
 * without comment stops on a question screen, and closing asks before leaving, and neither of
 * these queues anything.
 */
package jobs

import androidx.work.WorkInfo
import androidx.work.WorkManager
import java.net.URL
import com.torrodex.quechuafinder.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A route's review, rated and commented on its screen, is scheduled for PublishNorleRaWorker. */
@RunWith(RobolectricTestRunner::class)
class ReviewJobTest {

    @After
    fun close() {
        GraphDriver.closeAll()
        // Runs after every test, and the first test calls it again before its driver starts, so
        // the exact count of one queued work there starts from nothing.
        dropWorkManager()
    }

    @Test
    fun publishedReviewIsScheduledAndTheFlowCloses() {
        dropWorkManager()
        val driver = GraphDriver()
        driver.online()
        val port = driver.useSeedBackend()
        // The link carries the route id, rating and start time, yet the screen that opens is the
        // review graph's home, as the next check shows.
        driver.go("/norleRa/r-forclaz-gravel?rating=4&startTime=1000")
        assertEquals("/norleRa/home", driver.route)

        driver.type("Nice views")
        driver.click(driver.string(R.string.navigation_rating_navbar_button))
        // Gives the send time to queue its work before the unique-work lookup below.
        driver.idle(1000)

        // A lambda, so each call reads the work list afresh; get() blocks on WorkManager's future.
        val works = { WorkManager.getInstance(driver.activity).getWorkInfosForUniqueWork("trailapp-route-review-worker-r-forclaz-gravel").get() }
        assertEquals(1, works().size)
        assertTrue(works()[0].tags.contains("com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker"))
        // The review graph leaves the stack once the review is sent.
        assertFalse(driver.nav.currentBackStack.value.any { it.destination.route == "/norleRa/home" })
        // PublishNorleRaWorker runs once its 10 s delay is over and puts the review to the backend.
        driver.idle(11_000)
        // The sleep spaces the polls so WorkManager's threads can run the worker between reads.
        driver.until("review sent") { Thread.sleep(100); works().single().state == WorkInfo.State.SUCCEEDED }
        val reviews = URL("http://127.0.0.1:$port/api/v1/local/route/r-forclaz-gravel/reviews").readText()
        assertTrue(reviews, reviews.contains("\"rating\":4") && reviews.contains("Nice views"))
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
