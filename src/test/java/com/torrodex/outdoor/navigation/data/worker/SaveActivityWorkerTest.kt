/*
 * Runs SaveActivityWorker.doWork() directly, without WorkManager, against an in-memory Room
 * TrackerDatabase and a JDK HttpServer on a free local port. The @Before step seeds session 7 with
 * two events and starts the server. The server's one handler records the method, path and body of
 * every request and answers with whatever status holds. worker() points a Retrofit UserActivityApi
 * at that port and builds WorkerParameters by hand with the session id as input. Each test may
 * change status before doWork(), then checks the recorded requests, what is left in the database
 * and which routes were synced.
 */
package com.torrodex.outdoor.navigation.data.worker

import androidx.room.Room
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.activity.UserActivityApi
import app.activity.UserActivityApiHolder
import app.download4.RouteDownloadEntity
import app.network.RouteResultCallAdapterFactory
import app.route.download2.DownloadStatusType
import app.session.SessionRepositoryImpl
import app.tracking.entity.EventEntity
import app.tracking.entity.EventType
import app.tracking.entity.SessionEntity
import app.tracking.entity.SessionType
import apm.network.RoomAdapter
import com.torrodex.outdoor.lib.tracker.impl.db.TrackerDatabase
import com.google.common.util.concurrent.Futures
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import download2.DownloadRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import session.local.LocalSessionDataSource
import java.net.InetSocketAddress
import java.time.ZoneId
import java.util.UUID
import java.util.concurrent.Executors

// The save-activity job: the worker reads the session named in its input, posts it to
// /user/me/activity through the project's Retrofit API, then removes the session and syncs the
// route's download; a refused upload keeps the session and is retried.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SaveActivityWorkerTest {

    private lateinit var server: HttpServer
    /**
     * Holds the method, path and body of each request; the server thread appends under a lock on
     * the list itself.
     */
    private val requests = mutableListOf<Triple<String, String, String>>()
    /**
     * Read by the handler on every request; 204 means success with no body, and a test sets
     * another code before calling doWork().
     */
    private var status = 204

    /**
     * Filled only by syncDownload below, so it lists the route ids the worker asked to sync, in
     * call order.
     */
    private val syncedRoutes = mutableListOf<String>()

    /**
     * allowMainThreadQueries lets the assertions query the database from the test thread; the
     * in-memory data is gone once close() runs.
     */
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TrackerDatabase::class.java)
        .allowMainThreadQueries().build()
    private val store = LocalSessionDataSource(database, Dispatchers.IO)

    /**
     * Only syncDownload records anything; every other method does nothing or answers empty, null
     * or false.
     */
    private val downloads = object : DownloadRepository {
        override suspend fun removeDownload(routeId: String) = Unit
        override suspend fun syncDownload(routeId: String) { syncedRoutes += routeId }
        override suspend fun observeDownload(routeId: String): Flow<RouteDownloadEntity?> = emptyFlow()
        override suspend fun queryStatus(routeId: String): Result<List<RouteDownloadEntity>?> = Result.success(null)
        override suspend fun isPersistent(routeId: String) = false
        override fun observeDownloadStatus(routeId: String): Flow<DownloadStatusType?> = emptyFlow()
    }

    /**
     * Uses runBlocking because the inserts are suspend calls; the server starts only after the
     * session and its events are stored.
     */
    @Before
    fun startServer() = runBlocking {
        // Session 7 with its start and stop events, in the tracking database.
        database.sessionDao2().insertSession(
            SessionEntity(7L, 1_764_577_800_000L, ZoneId.of("Europe/Paris"), 3_000_000L, SessionType.NAVIGATION,
                "HIKING", "r-42", 8_400.4f, 310, 305, 0.12f)
        )
        val events = RoomAdapter(database.sessionDao2(), database, 11)
        // Events 1 and 2 belong to session 7 and are 3_600_000 ms apart; the refused-upload test
        // expects both to remain.
        events.insert(EventEntity(1L, 7L, 1_764_577_800_000L, EventType.START))
        events.insert(EventEntity(2L, 7L, 1_764_581_400_000L, EventType.STOP))
        // Port 0 lets the system choose a free port, which is read back through
        // server.address.port; a backlog of 0 takes the system default.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context receives every path, so any request the worker makes is recorded.
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += Triple(exchange.requestMethod, exchange.requestURI.path, body) }
            // A length of -1 sends the headers with no body and ends the response.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() {
        server.stop(0)
        database.close()
    }

    private fun worker(sessionId: Long): SaveActivityWorker {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
        val api = retrofit.create(UserActivityApi::class.java)
        val executor = Executors.newSingleThreadExecutor()
        // Built by hand: a random id, the session id under "session_id", no tags, and one
        // single-thread executor for both the background and task executors; both updaters return
        // completed futures, so progress and foreground calls return at once.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf("session_id" to sessionId), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) }
        )
        // The API is handed over through UserActivityApiHolder, and sessions are read and removed
        // through SessionRepositoryImpl over the same store the assertions use.
        return SaveActivityWorker(
            RuntimeEnvironment.getApplication(), params, UserActivityApiHolder { api },
            SessionRepositoryImpl(store), downloads, Dispatchers.IO
        )
    }

    @Test
    fun uploadsTheSessionThenRemovesIt() = runBlocking {
        assertEquals(ListenableWorker.Result.success(), worker(7L).doWork())

        // single() fails on zero or several requests, so exactly one upload was made.
        val (method, path, body) = requests.single()
        assertEquals("POST", method)
        assertEquals("/api/v1/acme/user/me/activity", path)
        // The body is passed as the failure message; the stored 8_400.4f comes out as 8400.
        assertTrue(body, body.contains("\"route_id\":\"r-42\"") && body.contains("\"distance_in_meters\":8400"))
        assertNull(store.getSession(7L))
        // Removing the session leaves no row in the event table either.
        database.query("SELECT count(*) FROM event", null).use { assertTrue(it.moveToFirst() && it.getInt(0) == 0) }
        assertEquals(listOf("r-42"), syncedRoutes)
    }

    @Test
    fun aRefusedUploadKeepsTheSessionAndIsRetried() = runBlocking {
        status = 500
        // A 500 answer gives retry, not failure.
        assertEquals(ListenableWorker.Result.retry(), worker(7L).doWork())
        // Only one request: doWork() does not retry by itself.
        assertEquals(1, requests.size)
        // The session and both its events are still stored for the next attempt.
        assertEquals(2, store.getSession(7L)!!.events.size)
        assertTrue(syncedRoutes.isEmpty())
    }

    @Test
    fun aMissingSessionFailsWithoutUpload() = runBlocking {
        // No session 99 exists, so the work fails outright and nothing is uploaded.
        assertEquals(ListenableWorker.Result.failure(), worker(99L).doWork())
        assertTrue(requests.isEmpty())
    }
}
