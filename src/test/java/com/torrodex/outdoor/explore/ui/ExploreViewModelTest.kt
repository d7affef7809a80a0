/*
 * Runs ExploreViewModel against a LocalBackend seeded from a JSON file and checks that starting on
 * a searched place loads the routes around it into the map layer. Each test starts the backend on
 * a free port beforehand and stops it afterwards, and the view model's Retrofit RouteApi points at
 * that port. The test collects the state in viewModelScope and launches ExploreStateCoroutine with
 * the search request in that same scope. It pumps the main looper until a map layer appears, then
 * checks the route ids, the loading flag, the message and the kept search area.
 */
package com.torrodex.outdoor.explore.ui

import androidx.lifecycle.viewModelScope
import app.catalog.OffersHolder
import app.catalog.ProductsHolder
import app.dispatch4.MultiRoleHandler
import app.explore.state.ContentEditorHolder
import app.map.search.ExploreStateCoroutine
import app.map.search.LatLng
import app.map.search.MapBounds
import app.map.search.MapState
import app.map.search.SearchRequest
import app.navigation.flow.RouteFetcher
import app.network.RouteResultCallAdapterFactory
import app.network3.NetworkMonitor
import app.prefs3.SettingsRepository
import app.routes.api.RouteApi
import app.routes.api.RouteApiModule
import app.tagging.TaggingPlanDispatcher
import backend.LocalBackend
import com.jakewharton.retrofit2.converter.kotlinx.serialization.asConverterFactory
import exploredata.RouteFilters
import feature.explore.shared.data.di.ModuleKt
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import retrofit2.Retrofit
import routes.RouteUiModel
import steps.UserStepsManager

// Explore: started on a searched place, the view model asks the catalog of the local backend
// for the routes around it and shows them on the map.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExploreViewModelTest {

    private val backend = LocalBackend()
    private var port = 0

    @Before
    fun start() {
        // Port 0 lets the backend choose a free port. start returns the chosen port, which
        // viewModel() then uses. The seed path is resolved against the working directory of the
        // test run.
        port = backend.start(0, File("stubs/backend/seed.json"))
    }

    @After
    fun stop() = backend.stop()

    // Built as ViewModelProviderSwitch case 9 builds it (case 10 gives the RouteFetcher).
    private fun viewModel(): ExploreViewModel {
        val context = RuntimeEnvironment.getApplication()
        val api = Retrofit.Builder()
            .baseUrl("http://127.0.0.1:$port/")
            .addConverterFactory(Json { ignoreUnknownKeys = true }.asConverterFactory("application/json".toMediaType()))
            .addCallAdapterFactory(RouteResultCallAdapterFactory())
            .build()
            .create(RouteApi::class.java)
        val tagging = TaggingPlanDispatcher(
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
            emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
        )
        return ExploreViewModel(
            tagging,
            UserStepsManager(SettingsRepository(context)),
            MultiRoleHandler(RouteFetcher(RouteApiModule { api }, NetworkMonitor(context), Dispatchers.IO)),
            RouteFilters(),
            OffersHolder(SettingsRepository(context)),
            ProductsHolder(SettingsRepository(context)),
        )
    }

    @Test
    fun startingOnASearchedPlaceLoadsTheRoutesAroundIt() {
        val viewModel = viewModel()
        // The screen collects the state on the main thread, as composition does; the view model's
        // flows then start (on the main looper).
        var latest: MapState? = null
        val screen = viewModel.viewModelScope.launch { viewModel.state.collect { latest = it } }
        ShadowLooper.idleMainLooper()

        // What ActionLambda kind 7 does: the explore start on the place chosen in search.
        val annecy = SearchRequest(
            MapBounds(LatLng(45.75, 6.0), LatLng(45.95, 6.25)), "Annecy", LatLng(45.85, 6.12),
        )
        // The routine runs in the view model's own scope, the same scope the state collector runs
        // in.
        ModuleKt.launchIn(
            viewModel.viewModelScope, null, 0,
            ExploreStateCoroutine(viewModel, ContentEditorHolder(annecy), true, null), 3,
        )
        pumpUntil { latest?.mapLayer != null }
        screen.cancel()

        val state = latest!!
        // The cast fails if the layer holds anything other than a RouteUiModel.
        val ids = state.mapLayer!!.map { (it as RouteUiModel).id }
        // Only the backend's seed data supplies routes here, so this id must come from it.
        assertEquals(true, "r-semnoz-loop" in ids)
        assertFalse(state.loading)
        assertEquals(null, state.message)
        // The area searched is kept for the next search.
        assertEquals(45.85, state.searchArea!!.latitude, 1e-9)
    }

    /**
     * pumpUntil checks done once more after the loop, so a condition reached just at the deadline
     * still passes; otherwise it throws.
     */
    private fun pumpUntil(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        if (!done()) throw AssertionError("not reached in time")
    }
}
