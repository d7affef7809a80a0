/*
 * Checks RouteFetcher.loadRoute against a JDK HttpServer on a free loopback port. The server
 * records each request's method, path and body, then answers with the current `status` and
 * `answer`. Each test sets those two fields before calling `fetcher`. The fetcher is built on the
 * project's Retrofit RouteApi, and its result is a Kotlin Result. The first test checks the
 * request body and how the answer maps to the catalog. The second checks that an error status
 * becomes a failure.
 */
package app.navigation.flow

import app.network.RouteResultCallAdapterFactory
import app.network3.NetworkMonitor
import app.routes.api.RouteApi
import app.routes.api.RouteApiModule
import app.routes.model.Difficulty
import app.routes.model.DurationRange
import app.routes.model.Filters
import app.routes.model.LengthRange
import app.routes.model.SportType
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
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

// The explore catalog search: the fetcher turns the explore filters into the catalog request,
// sends POST /route/catalog through the project's Retrofit route API and maps the answer.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouteFetcherTest {

    private lateinit var server: HttpServer
    /**
     * The handler runs on the server's thread, not the test's, so writes to the list are
     * synchronized.
     */
    private val requests = mutableListOf<Triple<String, String, String>>()
    private var status = 200
    private var answer = "[]"

    @Before
    fun startServer() {
        // Port 0 picks a free port. A backlog of 0 lets the system choose the queue size.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = exchange.requestBody.readBytes().decodeToString()
            synchronized(requests) { requests += Triple(exchange.requestMethod, exchange.requestURI.path, body) }
            val bytes = answer.encodeToByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The declared length must match the bytes written below. Closing the body through
            // `use` ends the exchange.
            exchange.sendResponseHeaders(status, bytes.size.toLong())
            exchange.responseBody.use { it.write(bytes) }
        }
        server.start()
    }

    @After
    fun stopServer() = server.stop(0)

    /**
     * Json with its defaults rejects unknown keys, so each key in the test answers must match a
     * field of the response DTOs.
     */
    private fun fetcher(): RouteFetcher {
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
            .create(RouteApi::class.java)
        return RouteFetcher(RouteApiModule { api }, NetworkMonitor(RuntimeEnvironment.getApplication()), Dispatchers.IO)
    }

    /**
     * Coordinates have eight decimals so that rounding shows in the request: 45.12345678 goes out
     * as 45.123457, and 5.98765432 as 5.987654.
     */
    private val filters = Filters(
        45.12345678, 5.98765432, 10000, SportType.HIKING, listOf(Difficulty.EASY),
        listOf(DurationRange(DateTimePeriod(hours = 1), null)), listOf(LengthRange(0, 10000))
    )

    @Test
    fun filtersGoOutRoundedAndTheAnswerBecomesTheCatalog() {
        answer = """[{"route_id":"r1","location":{"latitude":45.1,"longitude":5.9},"average_rating":4.5,
            "reviews_count":2,"distance_from_search_location_in_meters":120.0,"image_url":"https://img.example/r1.jpg",
            "title":"Lake loop","sport_type":"HIKING","duration":"PT2H","length_in_meters":8000,"difficulty":"EASY"}]"""

        val catalog = runBlocking { fetcher().loadRoute(filters) }.getOrThrow()

        // `single` also checks that the fetch sent exactly one request.
        val (method, path, body) = requests.single()
        assertEquals("POST", method)
        assertEquals("/api/v1/decathlon/route/catalog", path)
        assertTrue(body, body.contains("\"latitude\":45.123457") && body.contains("\"longitude\":5.987654"))
        assertTrue(body, body.contains("\"difficulties\":[\"EASY\"]") && body.contains("\"sport_type\":\"HIKING\""))
        val route = catalog.routes.single()
        assertEquals("r1", route.id)
        assertEquals(SportType.HIKING, route.sportType)
        assertEquals(4.5, route.routeReviewsStats.averageRating, 0.0)
        // The catalog keeps the filters it was loaded with, equal to the ones passed in.
        assertEquals(filters, catalog.filter)
    }

    @Test
    fun aRefusedSearchIsAFailure() {
        // With a 500 status, loadRoute returns a failed Result instead of throwing.
        status = 500
        answer = "{}"
        assertTrue(runBlocking { fetcher().loadRoute(filters) }.isFailure)
    }
}
