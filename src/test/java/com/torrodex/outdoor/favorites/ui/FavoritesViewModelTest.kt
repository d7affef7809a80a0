/*
 * Tests FavoritesViewModel against a JDK HttpServer that records each request path and answers
 * every request with one favourite as JSON. The view model's repository combines
 * DownloadRepositoryImpl over an in-memory RouteDownloadDatabase, a Retrofit RouteApi for that
 * server, a NetworkMonitor, and a LoginService whose status each test chooses. statesUntil
 * collects the state flow in viewModelScope and pumps the main looper until a state matches. The
 * logged-in test expects exactly one request and a ShowFavorites state with the server's row. The
 * logged-out test expects no request and the retry event.
 */
package com.torrodex.outdoor.favorites.ui

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.analytics.AdjustEventTracker
import app.config2.LocalConfig
import app.config2.PhotoLimitConfig
import app.connection.ConnectionStatus
import app.diagnostics4.TaggedDispatcher
import app.dispatch2.DispatchDelegate
import app.favorite.FavoriteUiModel
import app.network.RouteResultCallAdapterFactory
import app.network3.NetworkMonitor
import app.routes.api.RouteApi
import app.routes.api.RouteApiModule
import app.routes.model2.RouteStatus
import app.tagging.TaggingPlanDispatcher
import auth.LoginService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import com.torrodex.outdoor.lib.route.download.impl.db.RouteDownloadDatabase
import download2.DownloadRepositoryImpl
import favorites.FavoritesEvent
import favorites.ShowFavorites
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkCapabilities
import retrofit2.Retrofit

// The favourites list: the view model asks the server for the user's
// favourites while logged in, merges them with the finished downloads and shows the list.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FavoritesViewModelTest {

    private lateinit var server: HttpServer
    /**
     * The server's handler threads add to this list while the test thread reads it, so every
     * access locks the list.
     */
    private val paths = mutableListOf<String>()

    @Before
    fun startServer() {
        // Port 0 asks the system for a free port, and the Retrofit base URL reads the chosen port
        // back.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(paths) { paths += exchange.requestURI.path }
            val bytes = """[{"route_id":"r1","added_at":"2024-05-01T10:00:00Z","title":"Lake loop",
                "average_rating":4.5,"reviews_count":2,"image_url":"https://img.example/r1.jpg",
                "estimated_duration":"PT2H","length_in_meters":8000,"difficulty":"EASY","sport_type":"HIKING"}]"""
                .encodeToByteArray()
            // sendResponseHeaders must be called before anything is written to responseBody, and
            // the length sent is the exact byte count of the body.
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    private fun viewModel(loginStatus: ConnectionStatus): FavoritesViewModel {
        val context = RuntimeEnvironment.getApplication()
        // These Robolectric shadows give the active network the internet and not-suspended
        // capabilities, so connectivity checks see a usable network.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)

        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
            .create(RouteApi::class.java)
        // Each view model gets a fresh, empty database, so no route has been downloaded.
        val db = Room.inMemoryDatabaseBuilder(context, RouteDownloadDatabase::class.java).build()
        val downloads = DownloadRepositoryImpl(
            Dispatchers.IO,
            app.route.download.RouteDownloadRepository(
                context, Dispatchers.IO, db.routeDownloadDao(), db.lorreRenDatabaseHelper(), db.lorreRenDao(),
                DispatchDelegate { error("no route file server in this test") }, RouteApiModule { api },
                AdjustEventTracker(context),
            ),
        )
        // The login flow emits one status, and awaitUserId returns "u1" only when that status is
        // CONNECTED, otherwise null.
        val login = object : LoginService {
            override fun getHandler(): Flow<ConnectionStatus> = flowOf(loginStatus)
            override suspend fun awaitUserId(): String? = "u1".takeIf { loginStatus == ConnectionStatus.CONNECTED }
        }
        val favorites = app.flow.emit.RouteDownloadRepository(
            downloads, downloads, RouteApiModule { api }, NetworkMonitor(context), login,
        )
        val tagging = TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
        )
        return FavoritesViewModel(
            tagging, DispatchDelegate(favorites), TaggedDispatcher(favorites), PhotoLimitConfig(LocalConfig(context)),
        )
    }

    /** The states the screen sees until [done] holds for one (or five seconds pass). */
    private fun FavoritesViewModel.statesUntil(done: (Any?) -> Boolean): List<Any?> {
        val seen = mutableListOf<Any?>()
        // The collector runs in viewModelScope, whose main-thread work only advances when the main
        // looper is idled below.
        state.onEach { synchronized(seen) { seen += it } }.launchIn(viewModelScope)
        val end = System.currentTimeMillis() + 5000
        // The loop polls every 20 ms and stops once any recorded state satisfies done.
        while (System.currentTimeMillis() < end && synchronized(seen) { seen.none(done) }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A copy is returned, so states emitted later don't change the list the test reads.
        return synchronized(seen) { seen.toList() }
    }

    @Test
    fun loggedInShowsTheServersFavourites() {
        // The loop stops right after a ShowFavorites is recorded, so the last recorded state is
        // expected to be it; the cast fails if another state came after.
        val shown = viewModel(ConnectionStatus.CONNECTED).statesUntil { it is ShowFavorites }.last() as ShowFavorites

        // Exactly one request, to the favourites path, reached the server.
        assertEquals(listOf("/api/v1/decathlon/user/me/routes/favorites"), synchronized(paths) { paths.toList() })
        val row = shown.favorites.single() as FavoriteUiModel
        assertEquals("r1", row.id)
        assertEquals("Lake loop", row.title)
        // The row's length is the server's length_in_meters value, 8000.
        assertEquals(8000, row.length)
        assertEquals(RouteStatus.FAVORITE, row.status)
        // The server answered, so the list is the moderated (active) one, not in progress.
        assertEquals(true, shown.showBanner)
        assertEquals(false, shown.isOnline)
    }

    @Test
    fun loggedOutAsksNothingAndOffersRetry() {
        // retry is one shared object, so it is matched by identity.
        val states = viewModel(ConnectionStatus.DISCONNECTED).statesUntil { it === FavoritesEvent.retry }

        assertSame(FavoritesEvent.retry, states.last())
        // No recorded path means no request reached the server while logged out.
        assertEquals(emptyList<String>(), synchronized(paths) { paths.toList() })
    }
}
