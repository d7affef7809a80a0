/*
 * Checks that activities posted to a LocalBackend come back through the paging source
 * `recordedRoutesCount` of UserRepository. JUnit builds a new instance for each test, so each test
 * gets its own backend on a free port and its own in-memory Room database, and `stop` closes both
 * afterwards. The repository is wired to the real activity API, a SessionInteractor over the
 * database's DAOs, and a download repository over NoDownloads. Any use of its profile API fails
 * the test. Tests post through `upload` and then read pages of ten through `page`.
 */
package app.flow6

import app.route.download.NoDownloads
import activities.CreateActivityDto
import androidx.paging.PagingSource
import androidx.room.Room
import app.activity.UserActivityApi
import app.activity.UserActivityApiHolder
import app.cache.store.GpxExporter
import app.context.ContextHolder
import app.download4.RouteDownloadEntity
import app.network.RouteResultCallAdapterFactory
import app.route.download.RouteDownloadSource
import app.route.download2.DownloadedLorreRen
import app.route.download2.StorageType
import app.route3.UserLorreRenDto
import app.session4.SessionInteractor
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import download2.DownloadRepositoryImpl
import download3.DownloadType
import java.io.File
import java.io.IOException
import java.time.ZonedDateTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import profile.api.ProfileApiHolder
import retrofit2.Retrofit

// The activity history: an uploaded activity comes back on the first page that UserRepository's
// paging source loads from GET /user/me/activities of the local backend.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ActivityHistoryTest {

    private val backend = LocalBackend()
    /**
     * Port 0 lets the backend pick a free port. The port it returns is the one the Retrofit base
     * URL below points at.
     */
    private val port = backend.start(0, File("stubs/backend/seed.json"))
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Room rejects queries on the main thread unless allowed, and the test's calls run on
     * Robolectric's main thread.
     */
    private val database = Room.inMemoryDatabaseBuilder(context, TrackerDatabase::class.java)
        .allowMainThreadQueries()
        .build()


    @After
    fun stop() {
        backend.stop()
        database.close()
    }

    /**
     * Property initializers run in declaration order, so `port` is already set here.
     * ignoreUnknownKeys lets backend fields that the DTOs lack pass decoding.
     */
    private val api = Retrofit.Builder()
        .baseUrl("http://127.0.0.1:$port/")
        .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
        .addCallAdapterFactory(RouteResultCallAdapterFactory())
        .build()
        .create(UserActivityApi::class.java)

    /**
     * The profile holder throws when asked for its API, so the test fails if paging ever reaches
     * the profile API.
     */
    private val repository = UserRepository(
        ProfileApiHolder { error("not used") }, UserActivityApiHolder { api },
        SessionInteractor(GpxExporter(
            context, Dispatchers.IO, database.eventDao(), database.sessionDao2(), database.sessionDao(), ContextHolder(context),
        )),
        DownloadRepositoryImpl(Dispatchers.IO, NoDownloads),
    )

    /**
     * Posts one activity for route "r-semnoz-loop" with the given distance in meters. The later
     * tests tell activities apart by that distance.
     */
    private suspend fun upload(meters: Int) = api.postUserActivity(
        CreateActivityDto("r-semnoz-loop", ZonedDateTime.now(), emptyList<Any>(), emptyList<Any>(),
            DateTimePeriod(minutes = 30), DateTimePeriod(minutes = 40), meters),
    )

    /**
     * A Refresh load with load size 10 and no placeholders. A null key asks for the first page,
     * and 1 asks for the page after it.
     */
    private suspend fun page(key: Int?) = repository.recordedRoutesCount.load(PagingSource.LoadParams.Refresh(key, 10, false))

    @Test
    fun uploadedActivityIsOnTheFirstPage() = runBlocking {
        upload(1200)

        // The cast throws if the load returned an Error, which fails the test.
        val page = page(null) as PagingSource.LoadResult.Page

        assertEquals(1, page.data.size)
        assertEquals("r-semnoz-loop", page.data[0].circuitId)
        assertEquals(1200, page.data[0].stats!!.distanceInMeter)
        // One activity is fewer than ten, so no next page is offered.
        assertNull(page.nextKey)
    }

    // Pages of ten: a next page while the activities counted reach it; a failure of the first page
    // still gives the (local) list with no more pages, of a later page an error.
    @Test
    fun historyPagesByTensUntilTheCountAndFailsOnlyOnLaterPages() = runBlocking {
        // Eleven activities with distances 1000 to 1010, one more than a page holds.
        repeat(11) { upload(1000 + it) }
        val first = page(null) as PagingSource.LoadResult.Page
        // Ten fill the first page, and because the count of 11 goes past ten, the next key is 1.
        assertEquals(listOf(10, 1), listOf(first.data.size, first.nextKey))
        val second = page(1) as PagingSource.LoadResult.Page
        assertEquals(1, second.data.size)
        assertNull(second.nextKey)
        // The total comes from the server's count, not from the rows loaded so far.
        assertEquals(11, repository.recordedRoutesCount.routesFlow.value!!.totalNumberOfActivities)

        // With the backend down, every request fails from here on.
        backend.stop()
        val offline = page(null) as PagingSource.LoadResult.Page
        assertEquals(listOf(0, null), listOf(offline.data.size, offline.nextKey))
        assertTrue(page(1) is PagingSource.LoadResult.Error)
    }
}
