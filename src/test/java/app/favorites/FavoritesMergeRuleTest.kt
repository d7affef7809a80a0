/*
 * Feeds local (downloaded) and remote favourite lists into the favourites sync step and checks the
 * screen model it produces. The sync is built over a download repository with no downloads, an API
 * module that fails if called, and a login that is always connected as user u1, so only the lists
 * passed in shape the result. Each case wraps the merge result in a one-item flow, maps it through
 * MappedFlow and inspects the first value. The remote outcome is a Result, and a failure's
 * exception type decides which screen appears.
 */
package app.favorites

import app.connection.ConnectionStatus
import app.dispatch2.DispatchDelegate
import app.favorite.FavoriteUiModel
import app.flow.emit.RouteDownloadRepository
import app.flow3.MappedFlow
import app.network3.NetworkMonitor
import app.route.download.NoDownloads
import app.routes.api.RouteApiModule
import app.routes.model2.DifficultyLevel
import app.routes.model2.FavoriteRoute
import app.routes.model2.RouteStatus
import app.routes.model2.SportType
import auth.LoginService
import download2.DownloadRepositoryImpl
import favorites.ShowFavorites
import favorites.ShowGoToExplorer
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

// The favourites list's rules: the server's favourites merge with the downloaded ones by id,
// oldest change first; the list shows as moderated when the server answered, in progress when it
// failed, and offline without any favourite it sends the user to explore.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FavoritesMergeRuleTest {

    /**
     * Both download repositories use NoDownloads. The API module raises an error if asked for, so
     * any server access inside the merge would fail these tests.
     */
    private val merge = SyncFavorites(DispatchDelegate(RouteDownloadRepository(
        DownloadRepositoryImpl(Dispatchers.IO, NoDownloads), DownloadRepositoryImpl(Dispatchers.IO, NoDownloads),
        RouteApiModule { error("no server here") }, NetworkMonitor(RuntimeEnvironment.getApplication()),
        object : LoginService {
            override fun getHandler(): Flow<ConnectionStatus> = flowOf(ConnectionStatus.CONNECTED)
            override suspend fun awaitUserId(): String? = "u1"
        },
    )))

    /**
     * The last argument is the change time, which orders the merged list ascending.
     */
    private fun route(id: String, status: RouteStatus, time: Long) =
        FavoriteRoute(id, "Route $id", null, SportType.HIKING, DifficultyLevel.EASY, DateTimePeriod(hours = 1), 4000, null, status, time)

    /**
     * MappedFlow turns the merge result into the screen model, either ShowFavorites or
     * ShowGoToExplorer; the first emitted value is returned untyped for the caller to cast.
     */
    private fun shown(local: List<FavoriteRoute>, remote: Result<List<FavoriteRoute>>): Any? =
        runBlocking { MappedFlow(flowOf(merge(local, remote)), 29).first() }

    @Test
    fun serverAndDownloadedFavouritesMergeByIdOldestFirst() {
        val local = listOf(route("d1", RouteStatus.DOWNLOADED, 3), route("d2", RouteStatus.DOWNLOADED, 4))
        // Trace: local d1 at 3 and d2 at 4, remote r1 at 1 and d1 at 6. Merging by id leaves r1 at
        // 1, d2 at 4 and d1 at 6, which sorts to r1, d2, d1.
        val remote = listOf(route("r1", RouteStatus.FAVORITE, 1), route("d1", RouteStatus.FAVORITE, 6))
        val list = shown(local, Result.success(remote)) as ShowFavorites
        val rows = list.favorites.map { it as FavoriteUiModel }
        // d1 keeps its downloaded row, moved by the server's newer change time.
        assertEquals(listOf("r1", "d2", "d1"), rows.map { it.id })
        // Although the server listed d1 as FAVORITE, the merged row keeps the DOWNLOADED status.
        assertEquals(RouteStatus.DOWNLOADED, rows.last().status)
        // When the server answered, the flags read as not online with the banner shown.
        assertEquals(listOf(false, true), listOf(list.isOnline, list.showBanner))
    }

    @Test
    fun failedServerListShowsTheDownloadsInProgressAndOfflineWithoutAnyGoesToExplore() {
        // A generic IOException failure still lists the downloaded favourites, with the flags
        // flipped to online and no banner.
        val failed = shown(listOf(route("d1", RouteStatus.DOWNLOADED, 3)), Result.failure(IOException("500"))) as ShowFavorites
        assertEquals(listOf("d1"), failed.favorites.map { (it as FavoriteUiModel).id })
        assertEquals(listOf(true, false), listOf(failed.isOnline, failed.showBanner))

        // An ExceptionsResult failure with no local favourites produces the explore prompt instead
        // of a list.
        assertTrue(shown(emptyList(), Result.failure(ExceptionsResult("offline"))) is ShowGoToExplorer)
        val offline = shown(listOf(route("d1", RouteStatus.DOWNLOADED, 3)), Result.failure(ExceptionsResult("offline"))) as ShowFavorites
        // The same ExceptionsResult failure with a download present shows the list with both flags
        // false, which differs from the IOException case above.
        assertEquals(listOf(false, false), listOf(offline.isOnline, offline.showBanner))
    }
}
