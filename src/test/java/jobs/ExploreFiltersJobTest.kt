package jobs

import app.search.callbacks.GeoBounds
import app.search.callbacks.GeoPoint
import app.search.callbacks.LocationItem
import androidx.lifecycle.ViewModelProvider
import com.torrodex.quechuafinder.R
import com.torrodex.outdoor.explore.ui.ExploreViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import route.Difficulty
import route2.SportType

// On explore around a place, the filter button opens the filter sheet; the filters applied
// reload the routes around it with them (the backend answers only the routes that pass), and
// erase then apply brings every route back.
@RunWith(RobolectricTestRunner::class)
class ExploreFiltersJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun appliedFiltersReloadTheRoutesAndEraseBringsThemBack() {
        val home = GraphDriver()
        home.useSeedBackend()
        // Explored around Haute-Savoie: the reloads search what the camera shows of it, the hard hike included.
        home.exploreAround(LocationItem("Haute-Savoie, France", GeoBounds(GeoPoint(45.68, 5.8), GeoPoint(46.41, 7.04)), "region", GeoPoint(45.9, 6.13)), "lakeside")

        // Hiking and hard: the easy lakeside path no longer passes.
        home.clickOn(home.string(R.string.explore_home_filter_button_label))
        home.clickOn(home.string(R.string.explore_home_filter_sport_hiking))
        home.clickOn(home.string(R.string.explore_home_filter_difficulty_hard))
        home.clickOn(home.string(R.string.explore_home_filter_apply_button_label))
        val model = ViewModelProvider(home.nav.currentBackStackEntry!!)[ExploreViewModel::class.java]
        home.until("filters applied") { model.state.value.filters.difficulties == listOf(Difficulty.HARD) }
        assertEquals(SportType.HIKING, model.state.value.filters.sportType)
        // The reload asked the catalog for hard hikes only: the routes shown all pass.
        home.until("hard hikes only") { ids(model) == listOf("r-aiguillette") }
        assertTrue(home.laidOutTexts().none { it.contains("lakeside", true) })
        // The sheet closed; the button counts the two filters.
        home.until("filter count") { home.laidOutTexts().any { it == "2 filters" } }

        home.clickOn("2 filters")
        home.clickOn(home.string(R.string.explore_home_filter_erase_button_label))
        home.clickOn(home.string(R.string.explore_home_filter_apply_button_label))
        home.until("filters erased") { model.state.value.filters.difficulties.isEmpty() }
        assertNull(model.state.value.filters.sportType)
        home.until("every route back") { "r-annecy-lakeside" in ids(model) && "r-forclaz-gravel" in ids(model) }
        assertEquals(home.string(R.string.explore_home_filter_button_label), home.laidOutTexts().first { it.startsWith("Filter") })
    }

    private fun ids(model: ExploreViewModel): List<String> = model.state.value.mapLayer.orEmpty().map { it.id }
}
