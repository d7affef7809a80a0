package jobs

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import app.route.download.RouteDownloadRepository
import app.route.download2.DownloadStatusType
import com.mapbox.common.TileStore
import com.torrodex.quechuafinder.R
import download3.DownloadType
import java.util.concurrent.atomic.AtomicBoolean
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// A signed-in user downloads a route from its sheet: the prompt's download enqueues the
// route's DownloadWorker, which stores the route file from the backend and the route's offline
// map region in the tile store. Starting without downloading opens the way to the route's start.
@RunWith(RobolectricTestRunner::class)
class DownloadRouteJobTest {

    @After
    fun close() {
        GraphDriver.closeAll()
        signOut()
        dropWorkManager()
    }

    /**
     * WorkManager keeps one instance a process, bound to the Application that first asked for it
     * (its database, network tracker and worker factory): drop it, so this test's Application (a
     * Configuration.Provider) builds its own on first use, and later tests theirs.
     */
    private fun dropWorkManager() {
        for (name in listOf("sDelegatedInstance", "sDefaultInstance")) {
            WorkManagerImpl::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    /** Waits up to 20 s of real time for [done] (the worker runs on WorkManager's own threads). */
    private fun GraphDriver.waitFor(what: String, done: () -> Boolean) {
        repeat(100) {
            if (done()) return
            idle(100)
            Thread.sleep(200)
        }
        until(what, done)
    }

    /** A signed-in user online on the sheet of [routeId] (titled [title]), with the download prompt open. */
    private fun openPrompt(routeId: String, title: String): GraphDriver {
        dropWorkManager()
        signIn()
        val home = GraphDriver()
        home.online()
        home.useSeedBackend()
        home.go("/route/$routeId?from=FAVORITES_SCREEN")
        home.until("sheet loaded") { home.laidOutTexts().any { title in it } }
        home.clickOn(home.string(R.string.s3_route_download))
        assertEquals("/route/downloadBottomSheet", home.route)
        return home
    }

    private fun works(home: GraphDriver, routeId: String) =
        WorkManager.getInstance(home.activity).getWorkInfosForUniqueWork("example-trails-download-worker-$routeId").get()

    @Test
    fun promptDownloadStoresTheRoute() {
        val home = openPrompt("r-semnoz-loop", "Semnoz ridge loop")
        home.clickOn(home.string(R.string.route_sheet_start_navigation_download_prompt_primary_action))

        val works = { works(home, "r-semnoz-loop") }
        home.until("download worker enqueued") { works().isNotEmpty() }
        val repository = home.component.loggerProvider.get() as RouteDownloadRepository
        home.waitFor("route downloaded") {
            home.onWorker { repository.getDownloadStatus("r-semnoz-loop", DownloadType.PERSISTENT) } == DownloadStatusType.DONE
        }
        val region = AtomicBoolean()
        home.waitFor("offline map region stored") {
            TileStore.create().getTileRegion("r-semnoz-loop") { region.set(it.isValue) }
            region.get()
        }
        home.waitFor("worker done") { works().single().state == WorkInfo.State.SUCCEEDED }
        assertTrue(works().single().tags.contains("com.torrodex.outdoor.lib.route.download.impl.worker.DownloadWorker"))
        // The sheet follows the stored download: it now offers to delete it.
        home.until("sheet shows the download") { home.laidOutTexts().contains(home.string(R.string.s3_route_delete_download)) }
        // Offline, the sheet opens from the stored download.
        val connectivity = home.activity.getSystemService(android.net.ConnectivityManager::class.java)!!
        val offline = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(connectivity).networkCallbacks.forEach { it.onCapabilitiesChanged(connectivity.activeNetwork!!, offline) }
        home.go("/explore/home")
        home.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        home.until("stored sheet shown offline") { home.laidOutTexts().any { "Semnoz ridge loop" in it } }
    }

    @Test
    fun cancelledPromptDownloadsNothing() {
        val home = openPrompt("r-aiguillette", "Aiguillette des Houches")
        home.clickOn(home.string(R.string.route_sheet_download_actions_delete_cancel))
        home.until("back on the sheet") { home.route == "/route/home" }
        assertTrue(works(home, "r-aiguillette").isEmpty())
    }

    @Test
    fun startWithoutDownloadingOpensTheWayToTheStart() {
        val home = openPrompt("r-aiguillette", "Aiguillette des Houches")
        home.clickOn(home.string(R.string.route_sheet_start_navigation_download_prompt_secondary_action))
        home.until("go-to-navigation flow") { home.route == "/gotoNavigation/home" }
        assertEquals("r-aiguillette", home.nav.currentBackStackEntry!!.arguments!!.getString("routeId"))
        assertTrue(works(home, "r-aiguillette").isEmpty())
    }
}
