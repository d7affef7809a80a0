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
    fun releaseFrames() = HomeGraphDriver.release()

    private val route = "/gotoNavigation/r-semnoz-loop?geometry=" + Uri.encode("_p~iF~ps|U_ulLnnqC") +
        "&from=ROUTE_SCREEN&startingLocationCity=Leschaux&startingLocationAddress=" + Uri.encode("Crêt de Châtillon car park")

    @Test
    fun startPointShowsAndStartAsksForTheBatterySheet() {
        val home = HomeGraphDriver()
        home.navigate(route)
        assertEquals("/gotoNavigation/home", home.route)
        home.waitFor("start point") { "Leschaux" in home.texts() && "Crêt de Châtillon car park" in home.texts() }

        home.click("Start")
        home.waitFor("battery sheet") { home.route == "/gotoNavigation/batteryOptimizedBottomSheet?routeId={routeId}" }
        assertEquals("r-semnoz-loop", home.navController.currentBackStackEntry!!.arguments!!.getString("routeId"))
    }

    @Test
    fun gpsButtonOpensTheGpsSheet() {
        val home = HomeGraphDriver()
        home.navigate(route)
        home.click("Open settings")
        home.waitFor("GPS sheet") { home.route == "/gotoNavigation/goToNavigationGpsBottomSheet" }
    }
}
