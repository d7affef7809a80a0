/*
 * Checks NorleRaViewModel's publish step. The view model is built from saved-state arguments for
 * route "r1" with a given rating, a DispatchDelegate over RouteReviewWorkScheduler, and a
 * TaggingPlanDispatcher of empty sets. Each test sets the comment through NorleRaCommentRef, runs
 * NorleRaPublishCoroutine, and takes the first event from eventFlow. It then asks WorkManager for
 * the route's unique work. WorkManager is set up again before each test, so each test sees only
 * the work it scheduled.
 */
package app.norlera

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.dispatch2.DispatchDelegate
import app.tagging.TaggingPlanDispatcher
import com.torrodex.outdoor.norlera.data.worker.PublishNorleRaWorker
import com.torrodex.outdoor.norlera.ui.NorleRaViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import scheduling.RouteReviewWorkScheduler

// The review screen's publish: a rated review with a comment schedules one upload of the
// route's review and reports PUBLISH; a low rating without a comment schedules nothing and asks
// for a comment (PUBLISH_WITHOUT_COMMENT).
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NorleRaPublishTest {

    /**
     * The value is read on each use, so it is always the running test's application.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    @Before
    fun workManager() {
        WorkManagerImpl.setDelegate(null) // a WorkManager of this test's own Application
        WorkManager.initialize(context, Configuration.Builder().build())
    }

    /**
     * The rating is passed as a string, the way the screen's saved-state arguments carry it.
     */
    private fun viewModel(rating: String) = NorleRaViewModel(
        SavedStateHandle(mapOf("routeId" to "r1", "startTime" to "1000", "rating" to rating)),
        DispatchDelegate(27, RouteReviewWorkScheduler(context)),
        TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
        ),
    )

    /**
     * The collector starts UNDISPATCHED, so it is waiting on eventFlow before the publish runs. An
     * event emitted during publish is then caught even if the flow keeps no replay.
     */
    private fun publish(viewModel: NorleRaViewModel): Any? = runBlocking {
        @Suppress("UNCHECKED_CAST")
        val event = async(start = CoroutineStart.UNDISPATCHED) { (viewModel.eventFlow as SharedFlow<Any?>).first() }
        // Runs the publish on runBlocking's scope, so it completes before `event.await` returns.
        NorleRaPublishCoroutine(viewModel).invoke(this)
        event.await()
    }

    @Test
    fun ratedReviewWithCommentIsScheduled() {
        val viewModel = viewModel("4")
        NorleRaCommentRef(viewModel).invoke("Nice views")

        assertEquals(NorleRaAction.PUBLISH, publish(viewModel))
        // The unique work name carries the route id, so only r1's review upload is counted.
        val works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("trailapp-route-review-worker-r1").get()
        assertEquals(1, works.size)
        assertTrue(works[0].tags.contains(PublishNorleRaWorker::class.java.name))
    }

    @Test
    fun lowRatingWithoutCommentAsksForOne() {
        val viewModel = viewModel("1")
        // A comment of only spaces counts as no comment, so rating 1 asks for one instead.
        NorleRaCommentRef(viewModel).invoke("   ")

        assertEquals(NorleRaAction.PUBLISH_WITHOUT_COMMENT, publish(viewModel))
        assertEquals(0, WorkManager.getInstance(context).getWorkInfosForUniqueWork("trailapp-route-review-worker-r1").get().size)
    }

    @Test
    fun commentIsCutTo500Characters() {
        val viewModel = viewModel("3")
        NorleRaCommentRef(viewModel).invoke("x".repeat(600))

        // A 600-character comment is stored cut down to its first 500.
        assertEquals(500, (viewModel.ratingState.value as RouteRatingUiState).comment!!.length)
    }
}
