/*
 * Runs PublishNorleRaWorker.doWork() directly against a JDK HttpServer on a free local port. The
 * server records each request and answers with the status field. worker() spreads its input pairs
 * into workDataOf and builds WorkerParameters by hand, so a test can drop a key from the review
 * input or change the status before the run. The checks are the WorkManager result and the
 * requests the server saw.
 */
package com.torrodex.outdoor.norlera.data.worker

import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import app.network.RouteResultCallAdapterFactory
import app.routes.api.RouteApi
import app.routes.api.RouteApiModule
import com.google.common.util.concurrent.Futures
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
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
import java.net.InetSocketAddress
import java.util.UUID
import java.util.concurrent.Executors

// The rating job: the worker reads its input, sends PUT /route/{id}/review through the
// project's Retrofit route API, and maps the answer to a WorkManager result.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PublishNorleRaWorkerTest {

    private lateinit var server: HttpServer
    private val requests = mutableListOf<Triple<String, String, String>>()
    /**
     * Every answer uses this code; 204 is success with no body, and the refused test sets 500
     * before doWork().
     */
    private var status = 204

    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        // The root context takes every path; each request is stored as method, path and body under
        // a lock on the list.
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += Triple(exchange.requestMethod, exchange.requestURI.path, body) }
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Input pairs are spread into workDataOf, so leaving one out leaves that key absent from the
     * input data.
     */
    private fun worker(vararg input: Pair<String, Any?>): PublishNorleRaWorker {
        val retrofit = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
        val api = retrofit.create(RouteApi::class.java)
        val executor = Executors.newSingleThreadExecutor()
        // One single-thread executor serves as both executors, and both updaters return completed
        // futures.
        val params = WorkerParameters(
            UUID.randomUUID(), workDataOf(*input), emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            executor, WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> Futures.immediateFuture(null) },
            ForegroundUpdater { _, _, _ -> Futures.immediateFuture(null) }
        )
        // The route API reaches the worker through RouteApiModule.
        return PublishNorleRaWorker(RuntimeEnvironment.getApplication(), params, RouteApiModule { api }, Dispatchers.IO)
    }

    /**
     * Holds five input keys; rating is an Int and the two times are strings.
     */
    private val review = arrayOf(
        "route_id" to "r-42",
        "activity_start" to "2026-12-01T09:30+01:00[Europe/Paris]",
        "rating" to 4,
        "comment" to "Nice views",
        "timestamp" to "2026-12-01T12:00:00Z"
    )

    @Test
    fun publishesTheReviewOfTheRoute() = runBlocking {
        val result = worker(*review).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        val (method, path, body) = requests.single()
        assertEquals("PUT", method)
        // The route id in the path comes from route_id in the input.
        assertEquals("/api/v1/decathlon/route/r-42/review", path)
        // The rating goes out as the number 4, and the comment text is in the body.
        assertTrue(body, body.contains("\"rating\":4") && body.contains("Nice views"))
    }

    @Test
    fun aRefusedReviewIsRetried() = runBlocking {
        status = 500
        // A 500 answer gives retry.
        assertEquals(ListenableWorker.Result.retry(), worker(*review).doWork())
        // Exactly one request was made: the worker makes no second attempt within doWork().
        assertEquals(1, requests.size)
    }

    @Test
    fun aReviewWithoutRouteIsRetriedWithoutSending() = runBlocking {
        // Drops only route_id; toTypedArray turns the list back into an array for the spread.
        val result = worker(*review.filter { it.first != "route_id" }.toTypedArray()).doWork()
        // With route_id absent, the result is retry and no request is sent.
        assertEquals(ListenableWorker.Result.retry(), result)
        assertTrue(requests.isEmpty())
    }
}
