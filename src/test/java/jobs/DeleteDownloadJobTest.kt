/*
 * Each test marks the notification ask answered, starts a GraphDriver, stores route r1 as a
 * download, then goes straight to the delete dialog's route and clicks Delete or Cancel. The
 * checks poll with until and read the repository through onWorker. The stored file, the repository
 * rows and the tile store's region are three separate stores, each checked on its own. Both @After
 * methods run after every test, in no order JUnit promises.
 */
package jobs

import app.route.download.RouteDownloadRepository
import app.route.download2.DifficultyLevel
import app.route.download2.DownloadedLorreRen
import app.route.download2.DownloadedLorreRenElevationPoint
import app.route.download2.DownloadedRouteReviewsStats
import app.route.download2.DownloadedSportType
import download3.DownloadType
import com.mapbox.common.TileRegionLoadOptions
import com.mapbox.common.TileStore
import com.mapbox.common.TilesetDescriptor
import com.mapbox.geojson.Point
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A downloaded route's download is deleted from the favourites tab: the dialog's confirm
// removes the stored route (rows and file) and the list shows again; cancel keeps it.
// The download's offline map region goes with it.
@RunWith(RobolectricTestRunner::class)
class DeleteDownloadJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @After
    fun resetPrefs() {
        // The "app_prefs" DataStore (where the notification ask is marked seen) is one instance
        // per process: leave it empty for the next test.
        clearAppPrefs()
    }

    /**
     * Stores route r1 with a real file in filesDir, so that a confirmed delete can be seen as the
     * file vanishing; returns the repository and the file for the assertions.
     */
    private fun downloaded(home: GraphDriver): Pair<RouteDownloadRepository, File> {
        // The provider named loggerProvider yields the download repository here; if it did not,
        // the cast would throw ClassCastException.
        val repository = home.component.loggerProvider.get() as RouteDownloadRepository
        val file = File(home.activity.filesDir, "r1.zip").apply { writeText("{\"routes\":[]}") }
        val route = DownloadedLorreRen(
            "r1", "Lake loop", null, null, "Annecy", null, null, DifficultyLevel.MEDIUM, "https://share/r1",
            DownloadedRouteReviewsStats(4.5, 2), DownloadedSportType.HIKING, 120, 5400, null, null, null,
            listOf("https://img/1"), arrayListOf(DownloadedLorreRenElevationPoint(0, 450)),
        )
        // saveRoute runs through onWorker, off the main thread, and gets the file's absolute path.
        home.onWorker { repository.saveRoute("r1", "geom6", file.absolutePath, route) }
        return repository to file
    }

    @Test
    fun confirmDeletesTheDownload() {
        // Marked before the driver starts, so the one-time notification ask does not open over the
        // screens used here.
        notificationAskAnswered()
        val home = GraphDriver()
        val (repository, file) = downloaded(home)
        home.go("/favorites/home")
        // Favourites is opened first so that it lies under the dialog and closing the dialog leads
        // back to /favorites/home.
        home.go("/favorites/deleteDownload?routeId=r1")
        assertEquals("/favorites/deleteDownload?routeId={routeId}", home.route)

        home.clickOn("Delete")
        // Deletion finishes asynchronously, so the status is polled until it reads null for any
        // download type.
        home.until("download deleted") { home.onWorker { repository.getDownloadStatus("r1", null) } == null }
        assertFalse(file.exists())
        home.until("favourites list") { home.route == "/favorites/home" }
    }

    @Test
    fun confirmRemovesTheOfflineMapRegion() {
        notificationAskAnswered()
        val home = GraphDriver()
        downloaded(home)
        // The latch holds the test until the tile store's completion callback (the trailing
        // lambda) reports the load, so the region exists before Delete.
        val stored = CountDownLatch(1)
        val options = TileRegionLoadOptions.Builder().geometry(Point.fromLngLat(6.13, 45.9))
            .descriptors(listOf(TilesetDescriptor("style", 10, 10))).build()
        TileStore.create().loadTileRegion("r1", options, {}) { stored.countDown() }
        stored.await()
        home.go("/favorites/deleteDownload?routeId=r1")
        home.clickOn("Delete")
        // The flag starts true, so the wait cannot pass before the first reply; each poll asks the
        // tile store again and passes once no region value comes back.
        val region = AtomicBoolean(true)
        home.until("region removed") { TileStore.create().getTileRegion("r1") { region.set(it.isValue) }; !region.get() }
    }

    @Test
    fun cancelKeepsTheDownload() {
        notificationAskAnswered()
        val home = GraphDriver()
        val (repository, _) = downloaded(home)
        home.go("/favorites/home")
        home.go("/favorites/deleteDownload?routeId=r1")
        home.clickOn("Cancel")
        home.until("dialog closed") { home.route == "/favorites/home" }
        // After Cancel the persistent download's status is still there.
        assertNotNull(home.onWorker { repository.getDownloadStatus("r1", DownloadType.PERSISTENT) })
    }
}
