package jobs

import android.net.Uri
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J11: the go-to-start screen shows the route's start point; Start asks first to lift the battery
// optimisation (its sheet), and the GPS button opens the GPS sheet.
@RunWith(RobolectricTestRunner::class)
class GoToStartJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    private val route = "/gotoNavigation/r-semnoz-loop?geometry=" + Uri.encode("_p~iF~ps|U_ulLnnqC") +
        "&from=ROUTE_SCREEN&startingLocationCity=Leschaux&startingLocationAddress=" + Uri.encode("Crêt de Châtillon car park")

    @Test
    fun startPointShowsAndStartAsksForTheBatterySheet() {
        val home = GraphDriver()
        home.go(route)
        assertEquals("/gotoNavigation/home", home.route)
        home.until("start point") { "Leschaux" in home.laidOutTexts() && "Crêt de Châtillon car park" in home.laidOutTexts() }

        home.clickOn("Start")
        home.until("battery sheet") { home.route == "/gotoNavigation/batteryOptimizedBottomSheet?routeId={routeId}" }
        assertEquals("r-semnoz-loop", home.nav.currentBackStackEntry!!.arguments!!.getString("routeId"))
    }

    @Test
    fun gpsButtonOpensTheGpsSheet() {
        val home = GraphDriver()
        home.go(route)
        home.clickOn("Open settings")
        home.until("GPS sheet") { home.route == "/gotoNavigation/goToNavigationGpsBottomSheet" }
    }
}
