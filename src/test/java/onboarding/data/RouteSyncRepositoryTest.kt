/*
 * Each test runs against a fresh LocalBackend that serves the seed file on a free local port; it
 * is started before the test and stopped after it. repository() connects the real request path to
 * that server: a Retrofit RouteApi using kotlinx Json (which ignores unknown keys) and
 * RouteResultCallAdapterFactory, a NetworkMonitor whose state is forced by hand, and a
 * DownloadRepositoryImpl over NoDownloads. The tests differ only in the connectivity state they
 * pass in.
 */
package onboarding.data

import app.route.download.NoDownloads
import app.download4.RouteDownloadEntity
import app.network.RouteResultCallAdapterFactory
import app.network3.ConnectivityState
import app.network3.NetworkMonitor
import app.route.download.RouteDownloadSource
import app.route.download2.DownloadedLorreRen
import app.route.download2.StorageType
import app.route3.UserLorreRenDto
import app.routes.api.RouteApi
import app.routes.api.RouteApiModule
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import download2.DownloadRepositoryImpl
import download3.DownloadType
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import route2.Difficulty
import route2.SportType

// The route sheet: RouteSyncRepository loads the sheet from GET /route/{id}/sheet of the local
// backend and maps it to the route2 sheet; offline, with no finished download, it fails unasked.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteSyncRepositoryTest {

    private val backend = LocalBackend()
    private var port = 0


    @Before
    fun start() {
        // Port 0 lets the server pick any free port, so parallel runs do not clash; the bound port
        // it returns is what repository() puts in the base URL.
        port = backend.start(0, File("stubs/backend/seed.json"))
    }

    @After
    fun stop() = backend.stop()

    private fun repository(state: ConnectivityState): RouteSyncRepository {
        // The base URL must end in a slash for Retrofit, and the path segments of RouteApi are
        // resolved against it.
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
            .create(RouteApi::class.java)
        val monitor = NetworkMonitor(RuntimeEnvironment.getApplication())
        // The state is written after construction, so it replaces whatever the monitor read from
        // Robolectric's network and decides online or offline for this repository.
        monitor.state.value = state
        return RouteSyncRepository(RouteApiModule { api }, DownloadRepositoryImpl(Dispatchers.IO, NoDownloads), monitor)
    }

    @Test
    fun onlineTheSheetComesFromTheBackend() {
        // The id must be a route in seed.json: for any other id, LocalBackend answers the sheet
        // request with 404.
        val sheet = runBlocking { repository(ConnectivityState.ONLINE).loadRoute("r-semnoz-loop") }.getOrThrow()
        assertEquals("r-semnoz-loop", sheet.id)
        assertEquals("Semnoz ridge loop", sheet.title)
        assertEquals(SportType.HIKING, sheet.details.sportType)
        assertEquals(Difficulty.MEDIUM, sheet.details.difficulty)
        // The backend derives the geometry and the elevation profile from the seeded route's
        // coordinates, so both are non-empty only when the route has points.
        assertTrue(sheet.geometry.isNotEmpty())
        assertTrue(sheet.elevationProfile.isNotEmpty())
    }

    @Test
    fun offlineWithoutDownloadFails() {
        val result = runBlocking { repository(ConnectivityState.OFFLINE).loadRoute("r-semnoz-loop") }
        assertTrue(result.exceptionOrNull() is IOException)
    }
}
