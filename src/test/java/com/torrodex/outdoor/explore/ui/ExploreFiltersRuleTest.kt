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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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

// J5 rule (ReloadFlow): filters applied while no map shows an area (no visible radius) load
// nothing, yet become the state's filters, which the next search sends.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExploreFiltersRuleTest {

    @Test
    fun filtersAppliedWithoutAVisibleAreaAreKeptForTheNextSearch() {
        val context = RuntimeEnvironment.getApplication()
        val viewModel = ExploreViewModel(
            TaggingPlanDispatcher(
                emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet(),
                emptySet(), emptySet(), emptySet(), emptySet(), emptySet(), emptySet()
            ),
            UserStepsManager(SettingsRepository(context)),
            MultiRoleHandler(RouteFetcher(RouteApiModule { error("no search expected") }, NetworkMonitor(context), Dispatchers.IO)),
            RouteFilters(),
            OffersHolder(SettingsRepository(context)),
            ProductsHolder(SettingsRepository(context)),
        )
        var latest: MapState? = null
        val screen = viewModel.viewModelScope.launch { viewModel.state.collect { latest = it } }
        ShadowLooper.idleMainLooper()

        viewModel.viewModelScope.launch(
            block = ExploreStartRoutine(
                viewModel, SportType.MOUNTAIN_BIKE, persistentListOf(Difficulty.EASY), persistentListOf<Any>(), persistentListOf(LengthRange.ZERO_TO_FOUR),
            ),
        )
        val deadline = System.currentTimeMillis() + 5_000
        while (latest?.filters?.sportType == null && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(5)
        }
        screen.cancel()

        val state = latest!!
        assertEquals(SportType.MOUNTAIN_BIKE, state.filters.sportType)
        assertEquals(listOf(Difficulty.EASY), state.filters.difficulties)
        assertEquals(listOf(LengthRange.ZERO_TO_FOUR), state.filters.lengthRanges)
        // Nothing was searched.
        assertNull(state.searchArea)
        assertNull(state.mapLayer)
    }
}
