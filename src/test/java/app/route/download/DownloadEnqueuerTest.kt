/*
 * Checks DownloadEnqueuer against a RouteDownloadRepository over an in-memory
 * RouteDownloadDatabase and a freshly set-up WorkManager. The repository's route file server and
 * route API throw if used, so enqueuing must reach neither. The same input is enqueued twice. The
 * test then reads the stored status and geometry and counts the route's unique work.
 */
package app.route.download

import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.analytics.AdjustEventTracker
import app.dispatch2.DispatchDelegate
import app.route.download2.DownloadStatusType
import app.route.download2.StartDownloadPersistentInput
import app.routes.api.RouteApiModule
import com.torrodex.outdoor.lib.route.download.impl.db.RouteDownloadDatabase
import com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker
import download3.DownloadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// Enqueuing a route download writes its PERSISTENT row (downloading, with the route geometry) and
// schedules one unique DownloadWorker for the route; enqueuing it again adds no second work.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DownloadEnqueuerTest {

    @Test
    fun enqueuedRouteHasItsRowAndOneWork() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        WorkManagerImpl.setDelegate(null) // a WorkManager of this test's own Application
        WorkManager.initialize(context, Configuration.Builder().build())
        // Main-thread queries are allowed because the repository calls run from runBlocking on the
        // test thread.
        val db = Room.inMemoryDatabaseBuilder(context, RouteDownloadDatabase::class.java).allowMainThreadQueries().build()
        val repository = RouteDownloadRepository(
            context, Dispatchers.IO, db.routeDownloadDao(), db.lorreRenDatabaseHelper(), db.lorreRenDao(),
            DispatchDelegate { error("no route file server in this test") },
            RouteApiModule { error("no route API in this test") }, AdjustEventTracker(context),
        )
        // Route id, title, geometry and link. The id "r1" keys both the stored row and the work
        // name.
        val input = StartDownloadPersistentInput("r1", "Lake loop", "geom6", "sample-routes://route?reference=r1")

        // Each call returns a WorkManager Operation. Blocking on its result makes sure the enqueue
        // has finished before the second call and the checks.
        DownloadEnqueuer(repository, input)().result.get()
        DownloadEnqueuer(repository, input)().result.get()

        assertEquals(DownloadStatusType.DOWNLOADING, repository.getDownloadStatus("r1", DownloadType.PERSISTENT))
        assertEquals("geom6", repository.getGeometry("r1"))
        // The unique work name is built from the route id. One entry after two enqueues shows the
        // second one added no work.
        val works = WorkManager.getInstance(context).getWorkInfosForUniqueWork("example-trails-download-worker-r1").get()
        assertEquals(1, works.size)
        assertTrue(works[0].tags.contains(DownloadWorker::class.java.name))
        db.close()
    }
}
