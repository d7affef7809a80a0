package jobs

import app.search.callbacks.LocationItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J6: the explore search bar opens the place search; back returns to explore.
@RunWith(RobolectricTestRunner::class)
class PlaceSearchJobTest {

    @After
    fun releaseFrames() = HomeGraphDriver.release()

    @Test
    fun searchBarOpensThePlaceSearchAndBackReturns() {
        val home = HomeGraphDriver()
        home.navigate("/explore/home")
        home.click("Search")
        home.waitFor("place search") { home.route == "/explore/search?from={from}" }
        assertEquals("search bar", home.navController.currentBackStackEntry!!.arguments!!.getString("from"))
        assertTrue(home.texts().toString(), home.texts().any { it.contains("Search a place") })

        home.click("Back")
        home.waitFor("explore again") { home.route == "/explore/home" }
        assertEquals(null, home.navController.currentBackStackEntry!!.savedStateHandle.get<LocationItem>("locationSearched"))
    }
}
