/*
 * Drives the explore screen's place search through a GraphDriver. In the first test, the search
 * bar opens the search route with "search bar" as its from argument, and back returns to explore
 * without a chosen place. The second test points the places lookup at the seed backend's port. It
 * types "annecy", picks the listed result, and waits for explore to show nearby content and the
 * place name. The third test starts a local backend and a small HTTP server that answers every
 * remote config request with places_base_url set to that backend. It reaches the same results that
 * way, then stops both servers and clears the remote config singleton.
 */
package jobs

import app.search.callbacks.LocationItem
import backend.LocalBackend
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The explore search bar opens the place search; back returns to explore. A typed place is looked up
// (geocoding), its results list, and the one chosen is explored around.
// The search bar names the chosen place. The remote config key places_base_url points the place search at another host (the local backend).
@RunWith(RobolectricTestRunner::class)
class PlaceSearchJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun searchBarOpensThePlaceSearchAndBackReturns() {
        val home = GraphDriver()
        home.go("/explore/home")
        home.clickOn("Search")
        // The current route is reported as the pattern with its {from} placeholder, not as the
        // filled-in path.
        home.until("place search") { home.route == "/explore/search?from={from}" }
        assertEquals("search bar", home.nav.currentBackStackEntry!!.arguments!!.getString("from"))
        assertTrue(home.laidOutTexts().toString(), home.laidOutTexts().any { it.contains("Search a place") })

        home.clickOn("Back")
        home.until("explore again") { home.route == "/explore/home" }
        // Going back without choosing a place leaves no locationSearched value on the explore
        // entry.
        assertEquals(null, home.nav.currentBackStackEntry!!.savedStateHandle.get<LocationItem>("locationSearched"))
    }

    @Test
    fun typedPlaceListsResultsAndTheChosenOneIsExplored() {
        val home = GraphDriver()
        // useSeedBackend returns the backend's port, and usePlacesOf points the place lookup at
        // that port.
        home.usePlacesOf(home.useSeedBackend())
        home.go("/explore/home")
        home.clickOn("Search a place")
        home.typeInField(0, "annecy")
        home.until("results") { "Annecy, Haute-Savoie, France" in home.laidOutTexts() }
        home.clickExactly("Annecy, Haute-Savoie, France")
        // Both conditions must hold at once; the true argument makes the "lakeside" match ignore
        // case.
        home.until("explored around") { home.route == "/explore/home" && home.laidOutTexts().any { it.contains("lakeside", true) } }
        // The search bar names the place chosen.
        assertTrue(home.laidOutTexts().toString(), "Annecy, Haute-Savoie, France" in home.laidOutTexts())
    }

    @Test
    fun theRemoteConfigPointsThePlaceSearchAtTheLocalBackend() {
        val backend = LocalBackend()
        // Port 0 lets the system choose a free port; start returns the port actually bound, which
        // the config body embeds.
        val port = backend.start(0, File("stubs/backend/seed.json"))
        // The server answers every path under "/" with the same body, so the /config path set
        // below matches too.
        val config = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { exchange ->
                val body = "{\"entries\":{\"places_base_url\":\"http://127.0.0.1:$port/\"}}".toByteArray()
                // The exact body length is sent, so the client reads a fixed-length response.
                exchange.sendResponseHeaders(200, body.size.toLong())
                exchange.responseBody.use { it.write(body) }
            }
            start()
        }
        // This is set before the GraphDriver is made, so the app's remote config fetch reaches
        // this server.
        System.setProperty("firebase.remoteconfig.url", "http://127.0.0.1:${config.address.port}/config")
        try {
            val home = GraphDriver()
            // Waits until the value comes from the fetched config rather than a default, which
            // shows the fetch completed and was activated.
            home.until("remote config active") { FirebaseRemoteConfig.getInstance().getValue("places_base_url").source == FirebaseRemoteConfig.VALUE_SOURCE_REMOTE }
            home.go("/explore/home")
            home.clickOn("Search a place")
            home.typeInField(0, "annecy")
            home.until("results from the local backend") { "Annecy, Haute-Savoie, France" in home.laidOutTexts() }
        } finally {
            backend.stop()
            config.stop(0)
            System.clearProperty("firebase.remoteconfig.url")
            // Sets FirebaseRemoteConfig's static instance field to null through reflection, so a
            // later getInstance does not return the instance configured here.
            FirebaseRemoteConfig::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }
}
