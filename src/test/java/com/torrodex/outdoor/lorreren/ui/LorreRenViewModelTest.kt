/*
 * Checks LorreRenViewModel end to end against a LocalBackend that serves the seed JSON on a free
 * local port. Each test calls viewModel(), which points a Retrofit RouteApi at that port, forces
 * the NetworkMonitor to the given connectivity and wires one download repository into the sync
 * repository, the data handler and the view model. The test then writes the route id into
 * errorMessage and blocks in await(). await() collects a flow off the main thread while pumping
 * the main looper until a value passes its check. start() must run before viewModel(), since the
 * port is only known once the backend is up.
 */
package com.torrodex.outdoor.lorreren.ui

import app.route.download.NoDownloads
import androidx.lifecycle.SavedStateHandle
import app.compose.widgets.RenderParams
import app.config2.LocalConfig
import app.config2.VariantProviderAdapter
import app.connection.ConnectionStatus
import app.download4.RouteDownloadEntity
import app.instabug.data.RouteDataHandler
import app.login2.LoginServiceHolder
import app.lorreren.LorreRenLoadedState
import app.lorreren.LorreRenState
import app.network.RouteResultCallAdapterFactory
import app.network3.ConnectivityState
import app.network3.NetworkMonitor
import app.route.download.RouteDownloadSource
import app.route.download2.DownloadedLorreRen
import app.route.download2.StorageType
import app.route3.UserLorreRenDto
import app.routes.api.RouteApi
import app.routes.api.RouteApiModule
import app.tagging.TaggingPlanDispatcher
import auth.LoginService
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import download2.DownloadRepositoryImpl
import download3.DownloadType
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import onboarding.data.RouteSyncRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit

// The route sheet: once the screen hands it the route id, LorreRenViewModel loads the sheet
// from the local backend and shows it with its download state; offline with no download, it stays
// loading.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LorreRenViewModelTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own backend, started in
     * start() and stopped in stop().
     */
    private val backend = LocalBackend()
    /**
     * Stays 0 until start() stores the port the backend bound; viewModel() reads it for the base
     * URL.
     */
    private var port = 0


    // Nobody signed in.
    private object SignedOut : LoginService {
        /**
         * Emits a single DISCONNECTED and then completes; the online test expects isConnected to
         * be false, which matches this.
         */
        override fun getHandler(): Flow<ConnectionStatus> = flowOf(ConnectionStatus.DISCONNECTED)
        override suspend fun awaitUserId(): String? = null
    }

    @Before
    fun start() {
        // Passing 0 lets the backend choose a free port and return it; the seed path is relative,
        // so it resolves against the working directory of the test run.
        port = backend.start(0, File("stubs/backend/seed.json"))
    }

    @After
    fun stop() = backend.stop()

    private fun viewModel(state: ConnectivityState): LorreRenViewModel {
        val context = RuntimeEnvironment.getApplication()
        // ignoreUnknownKeys lets the seed answers carry fields the DTOs lack without failing
        // decoding.
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
            .create(RouteApi::class.java)
        val monitor = NetworkMonitor(context)
        // Set before the repository and view model are built, so the first value they read is the
        // forced one.
        monitor.state.value = state
        // One repository instance is shared by RouteSyncRepository, RouteDataHandler and the view
        // model, so all three see the same download state.
        val downloads = DownloadRepositoryImpl(Dispatchers.IO, NoDownloads)
        val repository = RouteSyncRepository(RouteApiModule { api }, downloads, monitor)
        val tagging = TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
        )
        // Built as ViewModelProviderSwitch case 30 builds it.
        return LorreRenViewModel(
            app.diagnostics4.TaggedDispatcher(repository),
            downloads,
            monitor,
            LoginServiceHolder(SignedOut, 1),
            RouteDataHandler(repository, downloads),
            tagging,
            VariantProviderAdapter(LocalConfig(context)),
            SavedStateHandle()
        )
    }

    // The flows run on the main looper: collect on a worker and pump the looper until the check
    // passes.
    private fun <T> await(flow: Flow<T>, check: (T) -> Boolean): T {
        // Null means no match yet, so a check that accepts null can never end the wait.
        var found: T? = null
        // Collecting on an IO scope leaves the test thread free to pump the main looper below.
        val scope = CoroutineScope(Dispatchers.IO)
        // Each match overwrites found, so a later matching value can replace an earlier one before
        // the loop sees it.
        scope.launch { flow.collect { value -> if (check(value)) found = value } }
        val deadline = System.currentTimeMillis() + 10_000
        // Bounded by the 10_000 ms deadline; at 5 ms of sleep per round, that is at most about
        // 2000 rounds.
        while (found == null && System.currentTimeMillis() < deadline) {
            // Runs the tasks queued on the main looper, which is where the view model's flows make
            // progress.
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        // Cancelled on both exits, so no collector outlives the call.
        scope.cancel()
        // A timeout becomes an AssertionError, which fails the test instead of returning null.
        return found ?: throw AssertionError("no such value")
    }

    @Test
    fun onlineTheSheetLoadsWithItsDownloadState() {
        val viewModel = viewModel(ConnectivityState.ONLINE)
        // What UpdateRouteIdCoroutine does when the screen opens the route.
        viewModel.errorMessage.value = "r-semnoz-loop"

        // Loading states pass by without matching; the check guarantees the cast to
        // LorreRenLoadedState.
        val state = await<LorreRenState>(viewModel.screenState) { it is LorreRenLoadedState } as LorreRenLoadedState
        assertEquals("Semnoz ridge loop", state.lorreRenUiModel.title)
        // Nothing was downloaded in this test, so the sheet reports NOT_DOWNLOADED.
        assertEquals(RenderParams.NOT_DOWNLOADED, state.lorreRenUiModel.downloadState)
        // Online and not downloading: the route can be started; nobody is signed in.
        assertTrue(state.canStartRoute)
        assertFalse(state.isConnected)
    }

    @Test
    fun offlineWithoutDownloadNoSheetLoads() {
        val viewModel = viewModel(ConnectivityState.OFFLINE)
        viewModel.errorMessage.value = "r-semnoz-loop"

        // routeDetailsState still becomes non-null offline, so the wait ends on a value whose
        // lorreRen is null.
        val data = await(viewModel.routeDetailsState) { it != null }
        // No sheet: the screen state stays LorreRenLoadingState.
        assertNull(data!!.lorreRen)
    }
}
