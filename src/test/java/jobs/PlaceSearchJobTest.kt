package jobs

import app.search.callbacks.LocationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J6: the explore search bar opens the place search; back returns to explore. A typed place is looked up
// (geocoding), its results list, and the one chosen is explored around.
// The search bar names the chosen place.
@RunWith(RobolectricTestRunner::class)
class PlaceSearchJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun searchBarOpensThePlaceSearchAndBackReturns() {
        val home = GraphDriver()
        home.go("/explore/home")
        home.clickOn("Search")
        home.until("place search") { home.route == "/explore/search?from={from}" }
        assertEquals("search bar", home.nav.currentBackStackEntry!!.arguments!!.getString("from"))
        assertTrue(home.laidOutTexts().toString(), home.laidOutTexts().any { it.contains("Search a place") })

        home.clickOn("Back")
        home.until("explore again") { home.route == "/explore/home" }
        assertEquals(null, home.nav.currentBackStackEntry!!.savedStateHandle.get<LocationItem>("locationSearched"))
    }

    @Test
    fun typedPlaceListsResultsAndTheChosenOneIsExplored() {
        val home = GraphDriver()
        home.usePlacesOf(home.useSeedBackend())
        home.go("/explore/home")
        home.clickOn("Search a place")
        home.typeInField(0, "annecy")
        home.until("results") { "Annecy, Haute-Savoie, France" in home.laidOutTexts() }
        home.clickExactly("Annecy, Haute-Savoie, France")
        home.until("explored around") { home.route == "/explore/home" && home.laidOutTexts().any { it.contains("lakeside", true) } }
        // The search bar names the place chosen.
        assertTrue(home.laidOutTexts().toString(), "Annecy, Haute-Savoie, France" in home.laidOutTexts())
    }
}
