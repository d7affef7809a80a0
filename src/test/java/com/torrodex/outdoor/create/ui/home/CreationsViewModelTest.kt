/*
 * Runs a JDK HttpServer on a free local port. It answers the user's creation list with two hiking
 * creations: one APPROVED with a route id and reviews, and one TO_COMPLETE without a route id. A
 * CreationsViewModel is built whose sync repository calls that server through Retrofit, with
 * Robolectric's connectivity shadows reporting an internet connection and a login that always
 * reports user "u1". stateWhen records every ui state while pumping the main looper until one
 * matches. The test then checks both rows and the draft written to the in-memory database.
 */
package com.torrodex.outdoor.create.ui.home

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.viewModelScope
import androidx.room.Room
import app.activity2.SportActivity
import app.config2.LocalConfig
import app.config2.PhotoLimitConfig
import app.connection.ConnectionStatus
import app.coroutines.MainScopeHolder
import app.navigation.screens.ShowCreations
import app.network.RouteResultCallAdapterFactory
import app.network3.NetworkMonitor
import app.preview.ComposableKeys
import app.preview.SourceHolder
import app.session.AnrLogHandler
import app.session.SessionApi
import app.sync.CreationSyncRepository
import app.sync.SolriZoRepository
import app.tagging.TaggingPlanDispatcher
import auth.LoginService
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import com.torrodex.outdoor.create.data.db.CreationDatabase
import core.config.SyncContext
import creation.CreationUiModel
import creation2.CreationListService
import java.net.InetSocketAddress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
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

// The create tab's list: online and logged in, the view model loads the user's creations
// from the server, keeps the ones still to complete as local drafts and shows both.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreationsViewModelTest {

    /**
     * Created and started in setUp and stopped with no delay in tearDown. Port 0 lets the system
     * choose a free port, read back later from server.address.
     */
    private lateinit var server: HttpServer
    private lateinit var database: CreationDatabase

    @Before
    fun setUp() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // Only this path is registered, so any other request gets the server's default not-found
        // reply.
        server.createContext("/api/v1/acme/user/me/creations") { exchange ->
            val bytes = """{"creations":[
                {"route_id":"r1","title":"Lake loop","creation_date":"2024-05-01T08:00:00Z","sport_type":"HIKING",
                 "duration":"PT2H","length_in_meters":8000,"reviews_stats":{"average_rating":4.5,"count":2},
                 "creation_state":"APPROVED"},
                {"title":"Ridge walk","creation_date":"2024-06-02T09:00:00Z","sport_type":"HIKING",
                 "duration":"PT1H","length_in_meters":3000,"creation_state":"TO_COMPLETE"}]}""".encodeToByteArray()
            // sendResponseHeaders takes the exact body length, so the bytes are encoded first;
            // closing the body through use ends the exchange.
            exchange.responseHeaders.add("Content-Type", "application/json")
            exchange.sendResponseHeaders(200, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
        // A new in-memory database per test, so no draft carries over between tests.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), CreationDatabase::class.java).build()
    }

    @After
    fun tearDown() {
        server.stop(0)
        database.close()
    }

    private fun viewModel(): CreationsViewModel {
        val context = RuntimeEnvironment.getApplication()
        // Marks the active network with internet and not-suspended capabilities, which goes with
        // the isOffline false asserted below.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_SUSPENDED)
        shadowOf(connectivityManager).setNetworkCapabilities(connectivityManager.activeNetwork, capabilities)

        // Retrofit needs a base URL ending in a slash. ignoreUnknownKeys lets the reply carry
        // fields the model does not declare, and RouteResultCallAdapterFactory adapts the
        // service's return types.
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
            .create(CreationListService::class.java)
        // Always connected as "u1", so the repository takes its logged-in path.
        val login = object : LoginService {
            override fun getHandler(): Flow<ConnectionStatus> = flowOf(ConnectionStatus.CONNECTED)
            override suspend fun awaitUserId(): String? = "u1"
        }
        val noSessions = object : SessionApi {
            override suspend fun getSessionById(id: Long): SportActivity? = null
        }
        // The service is passed as a lambda that returns the same Retrofit instance each time.
        val creations = CreationSyncRepository(
            NetworkMonitor(context), login, { api }, noSessions, database.creationDataSource(), MainScopeHolder(),
        )
        // Shares the creation data source with CreationSyncRepository, so the draft written while
        // syncing is the one the test reads back.
        val completions = SolriZoRepository(
            context, database.creationDataSource(), database.completionPhotoDao(), noSessions, Dispatchers.IO,
        )
        val tagging = TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
        )
        // SyncContext bundles the two repositories the view model reads from.
        return CreationsViewModel(tagging, PhotoLimitConfig(LocalConfig(context)), SyncContext(creations, completions), AnrLogHandler(null))
    }

    /** The first state [done] holds for, waiting at most five seconds. */
    private fun CreationsViewModel.stateWhen(done: (Any?) -> Boolean): Any? {
        // Every emitted state is kept in order. The list is guarded by synchronized because the
        // collector and this polling loop touch it from their own code paths.
        val seen = mutableListOf<Any?>()
        // Collection runs in viewModelScope, so it lasts as long as the view model rather than
        // ending with this call.
        uiState.onEach { synchronized(seen) { seen += it } }.launchIn(viewModelScope)
        val end = System.currentTimeMillis() + 5000
        // Checks under the lock, idles the main looper and sleeps 20 ms, for at most five seconds.
        // It returns null when no recorded state matches, which the assertNotNull below turns into
        // a failure.
        while (System.currentTimeMillis() < end && synchronized(seen) { seen.none(done) }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return synchronized(seen) { seen.firstOrNull(done) }
    }

    @Test
    fun loadsTheServersCreationsAndKeepsTheOneToCompleteAsADraft() {
        // Waits for a ShowCreations with both rows, at least one of which carries a completion id.
        val shown = viewModel().stateWhen { state ->
            state is ShowCreations && state.creations.size == 2 &&
                state.creations.any { (it as CreationUiModel).completionId != null }
        } as ShowCreations?
        assertNotNull(shown)
        shown!!
        assertFalse(shown.hasError)
        assertFalse(shown.isOffline)

        val rows = shown.creations.map { it as CreationUiModel }.associateBy { it.title }
        val approved = rows.getValue("Lake loop")
        assertEquals("r1", approved.id)
        // The approved row's status wraps the server's review stats, whose average_rating in the
        // reply is 4.5.
        assertEquals(4.5, (approved.status as SourceHolder).source.averageRating, 0.0)
        assertNull(approved.completionId)
        // The creation still to complete is shown from its draft stored on the device.
        val draft = rows.getValue("Ridge walk")
        // assertSame requires the draft's status to be that exact ComposableKeys instance.
        assertSame(ComposableKeys.INSTANCE_A, draft.status)
        // Ridge walk has no route_id in the reply, so its row has no id.
        assertNull(draft.id)
        // Reads the stored draft by the row's completion id. The two !! fail the test if the row
        // has no id or nothing is stored under it.
        val stored = runBlocking { database.creationDataSource().getById(draft.completionId!!) }!!
        assertEquals("Ridge walk", stored.solriZoEntity.title)
        assertEquals(3000, stored.solriZoEntity.lengthInMeters)
    }
}
