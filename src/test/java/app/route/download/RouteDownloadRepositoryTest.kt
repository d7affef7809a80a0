/*
 * Builds a RouteDownloadRepository on an in-memory Room database and the app's files directory.
 * Its file-server and route-API dependencies throw when called, so the test passes only if saving,
 * reading and deleting a route never reach them. Saving is expected to leave the route marked done
 * and persistent, with its geometry, file and title readable. Deleting is expected to clear the
 * status, make the route file fail to open and remove the file from disk.
 */
package app.route.download

import android.app.Application
import androidx.room.Room
import app.analytics.AdjustEventTracker
import app.dispatch2.DispatchDelegate
import app.route.download2.DifficultyLevel
import app.route.download2.DownloadStatusType
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedLorreRenElevationPoint
import app.route.download2.DownloadedRouteReviewsStats
import app.route.download2.DownloadedSportType
import app.route.download2.StorageType
import app.routes.api.RouteApiModule
import com.torrodex.outdoor.lib.route.download.impl.db.RouteDownloadDatabase
import download3.DownloadType
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// A downloaded route's record goes through the repository into the route download database, is
// read back (status, type, file, sheet) and is deleted with its file.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteDownloadRepositoryTest {

    @Test
    fun downloadedRouteIsStoredReadAndDeleted() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        // Robolectric runs the test on the main thread, where Room refuses queries unless
        // allowMainThreadQueries is set.
        val db = Room.inMemoryDatabaseBuilder(context, RouteDownloadDatabase::class.java).allowMainThreadQueries().build()
        val repository = RouteDownloadRepository(
            context, Dispatchers.IO, db.routeDownloadDao(), db.lorreRenDatabaseHelper(), db.lorreRenDao(),
            DispatchDelegate { error("no route file server in this test") },
            RouteApiModule { error("no route API in this test") }, AdjustEventTracker(context),
        )
        // The text written here is the exact value openRouteFile must give back below.
        val file = File(context.filesDir, "r1.zip").apply { writeText("{\"routes\":[]}") }
        val route = DownloadedLorreRen(
            "r1", "Lake loop", null, null, "Annecy", null, null, DifficultyLevel.MEDIUM, "https://share/r1",
            DownloadedRouteReviewsStats(4.5, 2), DownloadedSportType.HIKING, 120, 5400, null, null, null,
            listOf("https://img/1"), arrayListOf(DownloadedLorreRenElevationPoint(0, 450)),
        )

        repository.saveRoute("r1", "geom6", file.absolutePath, route)

        assertEquals(DownloadStatusType.DONE, repository.getDownloadStatus("r1", DownloadType.PERSISTENT))
        assertEquals(StorageType.PERSISTENT, repository.getDownloadType("r1"))
        assertEquals("geom6", repository.getGeometry("r1"))
        assertEquals("{\"routes\":[]}", repository.openRouteFile("r1").getOrThrow().bufferedReader().readText())
        // getRoute's result nests an entity of the same name inside another, and the title is read
        // from the inner one.
        assertEquals("Lake loop", repository.getRoute("r1")!!.lorreRenDownloadEntity.lorreRenDownloadEntity.title)

        repository.deleteRoute("r1")

        // This time the status is read with a null download type, and null is expected once the
        // record is gone.
        assertNull(repository.getDownloadStatus("r1", null))
        assertTrue(repository.openRouteFile("r1").isFailure)
        // The test never deletes this file itself, so its absence shows that deleteRoute removed
        // it.
        assertFalse(file.exists())
        db.close()
    }
}
