/*
 * Drives explore-screen effects and map actions against MapState values and checks the resulting
 * state without a view model. An effect is turned into state by taking the first list of result
 * mappers it emits and folding them over the starting state in order. Map actions are applied
 * directly through their toModel. Catalog outcomes, route selection paging and location fixes are
 * each checked against a state built up from MapStateFactory's initial state.
 */
package app.explore

import app.catalog.CatalogEvent
import app.catalog.CatalogReceived
import app.explore2.ResultMapper
import app.map.search.LatLng
import app.map.search.MapState
import app.map.search.MapStateFactory
import app.map.search.StatusMessage
import app.routes.model.Catalog
import app.routes.model.Difficulty
import app.routes.model.Filters
import app.routes.model.Route
import app.routes.model.SearchArea
import app.routes.model.SportType
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.DateTimePeriod
import map.action.SetRoutesSelectedAction
import map.action.SetSelectedRoutePageAction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import routes.RouteUiModel
import routes.TeaserUiModel

// The explore machine's rules: what each catalog outcome and each device fix does to the map
// state, through the effects and map actions the explore view model folds.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ExploreMachineRulesTest {

    /**
     * Only the flow's first emission is used, and its mappers are applied left to right, each
     * receiving the state the previous one produced. The cast is unchecked because the test relies
     * on the effect emitting lists of result mappers.
     */
    @Suppress("UNCHECKED_CAST")
    private fun MapState.after(effect: Effect): MapState = runBlocking {
        (effect.mapSuspending(this@after) as Flow<List<ResultMapper<Any>>>).first().fold(this@after) { s, a -> a.toModel(s) }
    }

    /**
     * The filters' latitude, longitude 6.1 and 5000 become the search area the state records, as
     * the SearchArea(46.0, 6.1, 5000) check below shows. Every id becomes one hiking route placed
     * at the same latitude, and passing no ids gives an empty catalog.
     */
    private fun catalog(lat: Double, vararg ids: String) = CatalogReceivedEffect(CatalogReceived(Catalog(
        Filters(lat, 6.1, 5000, null, emptyList(), emptyList(), emptyList()),
        ids.mapTo(ArrayList()) { Route(it, "Route $it", null, lat, 6.1, SportType.HIKING, Difficulty.EASY, DateTimePeriod(hours = 1), 4000, null) },
    )))

    /**
     * This is null when the state has no map layer. Otherwise each layer item is cast to
     * RouteUiModel, which fails if the layer holds anything else.
     */
    private fun ids(state: MapState) = state.mapLayer?.map { (it as RouteUiModel).id }

    @Test
    fun catalogOutcomesKeepOrDropTheShownRoutesAreaAndSelection() {
        val teasers = listOf("a", "b").map { TeaserUiModel(it, it, null, route2.SportType.HIKING, route.Difficulty.EASY, null, DateTimePeriod(hours = 1), 4000) }
        // The starting point for every case below: routes a and b are loaded at 45.9 from the
        // initial state, then both teasers are selected at that position.
        @Suppress("UNCHECKED_CAST")
        val shown = (SetRoutesSelectedAction(LatLng(45.9, 6.1), ArrayList(teasers)) as ResultMapper<Any>)
            .toModel(MapStateFactory.createInitial().after(catalog(45.9, "a", "b")))
        assertEquals(listOf("a", "b"), ids(shown))
        assertFalse(shown.loading)

        // Routes still shown keep the selection; one selected route gone clears all of it.
        assertEquals(teasers, shown.after(catalog(45.9, "a", "b", "c")).selectedRoutes!!.teasers)
        // Route b is gone from this catalog, so the a and b selection is dropped even though a is
        // still present. The search area follows the new latitude 46.0.
        val moved = shown.after(catalog(46.0, "a", "c"))
        assertEquals(listOf("a", "c"), ids(moved))
        assertNull(moved.selectedRoutes)
        assertEquals(SearchArea(46.0, 6.1, 5000), moved.searchArea)

        // Nothing in the area: no routes, the no-data message, no selection, the area kept.
        val empty = shown.after(catalog(44.0))
        assertEquals(emptyList<String>(), ids(empty))
        assertEquals(StatusMessage.NO_DATA_IN_THIS_AREA, empty.message)
        assertNull(empty.selectedRoutes)
        assertEquals(44.0, empty.searchArea!!.latitude, 0.0)

        // A failed request (offline) keeps routes, area and selection and says so.
        val offline = shown.after(CatalogReceivedEffect(CatalogEvent.EMPTY))
        assertEquals(listOf("a", "b"), ids(offline))
        assertEquals(shown.searchArea, offline.searchArea)
        assertEquals(shown.selectedRoutes, offline.selectedRoutes)
        assertEquals(StatusMessage.NO_INTERNET_CONNECTIVITY, offline.message)

        // An error drops the area and the selection.
        val error = shown.after(CatalogReceivedEffect(CatalogEvent.ERROR))
        assertNull(error.searchArea)
        assertNull(error.selectedRoutes)
        assertEquals(StatusMessage.SOMETHING_WRONG, error.message)

        // A LOADING outcome only needs to raise the loading flag; the other fields are not checked
        // here.
        assertTrue(shown.after(CatalogReceivedEffect(CatalogEvent.LOADING)).loading)
    }

    @Test
    fun selectionPagesOnlyWhenThereIsASelection() {
        val teasers = listOf(TeaserUiModel("a", "a", null, route2.SportType.HIKING, route.Difficulty.EASY, null, DateTimePeriod(hours = 1), 4000))
        @Suppress("UNCHECKED_CAST")
        val selected = (SetRoutesSelectedAction(LatLng(45.9, 6.1), ArrayList(teasers)) as ResultMapper<Any>).toModel(MapStateFactory.createInitial())
        // Page 2 is applied to a selection holding a single teaser; the assertions below show the
        // index is stored as given and the teasers are unchanged.
        @Suppress("UNCHECKED_CAST")
        val page = SetSelectedRoutePageAction(2) as ResultMapper<Any>
        val paged = page.toModel(selected).selectedRoutes!!
        assertEquals(2, paged.pageSelected)
        assertEquals(teasers, paged.teasers)
        val none = MapStateFactory.createInitial()
        // Without a selection the action hands back the very same state instance rather than a
        // copy.
        assertSame(none, page.toModel(none))
    }

    @Test
    fun fixesCloserThanTenMetresToTheKnownLocationAreIgnored() {
        val accepted = mutableListOf<Double>()
        // The callback records the latitude of each fix the effect accepts, so the list below
        // shows which fixes got through.
        fun fix(lat: Double) = UserLocationChangedEffect(LatLng(lat, 6.1), { at: Any? -> accepted += (at as LatLng).latitude }, null)
        // With no known location yet, the first fix is always taken as the user location.
        val first = MapStateFactory.createInitial().after(fix(45.9))
        assertEquals(45.9, first.userLocation!!.latitude, 0.0)
        // 0.00005° of latitude is about 5.6 m; 0.0005° about 56 m.
        assertSame(first.userLocation, first.after(fix(45.90005)).userLocation)
        // This fix is applied to first, not to the state after the rejected fix, so it is measured
        // against 45.9.
        assertEquals(45.9005, first.after(fix(45.9005)).userLocation!!.latitude, 0.0)
        // Only two entries appear: the rejected 45.90005 fix never reached the callback.
        assertEquals(listOf(45.9, 45.9005), accepted)
    }
}
