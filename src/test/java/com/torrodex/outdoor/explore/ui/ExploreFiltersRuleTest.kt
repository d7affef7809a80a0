/*
 * Checks two parts of ExploreViewModel's filter handling, with a RouteFetcher over a
 * RouteApiModule that each test supplies. In the first test the module throws if it is ever asked
 * for an api. ExploreStartRoutine then runs with a sport, a difficulty and a length range, and the
 * test waits until the state's filters carry that sport, so any search would fail the test. The
 * second test starts a JDK HttpServer on a free local port that records each request body and
 * answers an empty JSON list. It points a Retrofit RouteApi at that server, calls loadNearbyRoutes
 * directly and checks the JSON body for the catalog's field names and units. Both tests keep a
 * collector on the state running, cancel it before asserting, and pump the main looper for up to
 * five seconds.
 */
package com.torrodex.outdoor.explore.ui

import androidx.lifecycle.viewModelScope
import app.catalog.OffersHolder
import app.catalog.ProductsHolder
import app.dispatch4.MultiRoleHandler
import app.map.search.ExploreStartRoutine
import app.map.search.MapState
import app.navigation.flow.RouteFetcher
import app.network3.NetworkMonitor
import app.prefs3.SettingsRepository
import app.routes.api.RouteApiModule
import app.tagging.TaggingPlanDispatcher
import exploredata.RouteFilters
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.map.search.LatLng
import app.network.RouteResultCallAdapterFactory
import app.routes.api.RouteApi
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import retrofit2.Retrofit
import routes.FiltersUiModel
import routes.ReviewsRange
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import route.Difficulty
import route2.SportType
import routes.LengthRange
import steps.UserStepsManager

// The explore filters' rule (ReloadFlow): filters applied while no map shows an area (no visible radius) load
// nothing, yet become the state's filters, which the next search sends.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExploreFiltersRuleTest {

    /**
     * Both tests use empty tagging sets and fresh settings-backed holders, so only the api module
     * differs between them.
     */
    private fun viewModel(api: RouteApiModule): ExploreViewModel {
        val context = RuntimeEnvironment.getApplication()
        return ExploreViewModel(
            TaggingPlanDispatcher(
                emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
                emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
            ),
            UserStepsManager(SettingsRepository(context)),
            MultiRoleHandler(RouteFetcher(api, NetworkMonitor(context), Dispatchers.IO)),
            RouteFilters(),
            OffersHolder(SettingsRepository(context)),
            ProductsHolder(SettingsRepository(context)),
        )
    }

    @Test
    fun filtersAppliedWithoutAVisibleAreaAreKeptForTheNextSearch() {
        // error throws IllegalStateException, so any attempt to reach the api makes the load fail.
        val viewModel = viewModel(RouteApiModule { error("no search expected") })
        var latest: MapState? = null
        // The collector starts before the routine, so every state the routine produces is recorded
        // in `latest`.
        val screen = viewModel.viewModelScope.launch { viewModel.state.collect { latest = it } }
        ShadowLooper.idleMainLooper()

        // The routine receives the sport, a difficulty list, an empty list in the third filter
        // position, and a length list.
        viewModel.viewModelScope.launch(
            block = ExploreStartRoutine(
                viewModel, SportType.MOUNTAIN_BIKE, persistentListOf(Difficulty.EASY), persistentListOf<Any>(), persistentListOf(LengthRange.ZERO_TO_FOUR),
            ),
        )
        val deadline = System.currentTimeMillis() + 5_000
        // The loop waits for the filters to carry a sport, which happens only after the routine
        // has stored the applied filters.
        while (latest?.filters?.sportType == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        screen.cancel()

        // The `!!` throws if no state ever arrived within the deadline.
        val state = latest!!
        assertEquals(SportType.MOUNTAIN_BIKE, state.filters.sportType)
        assertEquals(listOf(Difficulty.EASY), state.filters.difficulties)
        assertEquals(listOf(LengthRange.ZERO_TO_FOUR), state.filters.lengthRanges)
        // Nothing was searched.
        assertNull(state.searchArea)
        // With no map layer, no routes were placed on the map.
        assertNull(state.mapLayer)
    }

    // The explore filters' rule (ExploreViewModel.loadNearbyRoutes): the filters picked go to the catalog request
    // as the catalog's sport, difficulties, whole-hour durations and lengths in metres (open last ranges
    // without an end).
    @Test
    fun pickedFiltersGoToTheCatalogInItsUnits() {
        val bodies = mutableListOf<String>()
        // Port 0 asks the system for a free port, and a backlog of 0 uses the system default.
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            synchronized(bodies) { bodies += exchange.requestBody.readBytes().decodeToString() }
            // The declared length 2 is the size of the two-byte body written next.
            exchange.sendResponseHeaders(200, 2)
            exchange.responseBody.use { it.write("[]".toByteArray()) }
        }
        server.start()
        // The converter uses the default Json settings to encode the request body, and the
        // assertions below read that encoding.
        val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
            .addConverterFactory(Json.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory()).build().create(RouteApi::class.java)
        val viewModel = viewModel(RouteApiModule { api })
        val screen = viewModel.viewModelScope.launch { viewModel.state.collect {} }
        // The third list feeds the duration ranges. ONE_TO_TWO becomes min PT1H and max PT2H, and
        // FIVE_AND_MORE becomes min PT5H with a null max. For lengths, FOUR_TO_HEIGHT becomes 4000
        // to 8000 metres and SIXTY_AND_MORE becomes 60000 with a null max.
        val filters = FiltersUiModel(SportType.HYBRID_BIKE, persistentListOf(Difficulty.HARD),
            persistentListOf(ReviewsRange.ONE_TO_TWO, ReviewsRange.FIVE_AND_MORE), persistentListOf(LengthRange.FOUR_TO_HEIGHT, LengthRange.SIXTY_AND_MORE))
        // The load runs around the given point with radius 5000, the picked filters and the
        // current state value.
        viewModel.viewModelScope.launch { viewModel.loadNearbyRoutes(LatLng(45.9, 6.1), 5000, filters, viewModel.state.value) }
        val deadline = System.currentTimeMillis() + 5_000
        // The loop waits until the server has recorded at least one body.
        while (synchronized(bodies) { bodies.isEmpty() } && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        screen.cancel()
        server.stop(0)

        // single() fails if the load sent no request or more than one.
        val body = synchronized(bodies) { bodies.single() }
        // Passing the body as the message prints the whole request when the check fails.
        assertTrue(body, body.contains("\"sport_type\":\"HYBRID_BIKE\"") && body.contains("\"difficulties\":[\"HARD\"]"))
        assertTrue(body, body.contains("\"duration_ranges\":[{\"min\":\"PT1H\",\"max\":\"PT2H\"},{\"min\":\"PT5H\",\"max\":null}]"))
        assertTrue(body, body.contains("\"length_ranges_in_meters\":[{\"min\":4000,\"max\":8000},{\"min\":60000,\"max\":null}]"))
    }
}
