/*
 * Each test opens a GraphDriver online against the seed backend and judges the route sheet by its
 * laid-out texts and by the navigation stack's current route and arguments. Favourites are checked
 * at the backend itself, by fetching its list after each toggle. A failed toggle comes from
 * stopping the backend once the sheet has loaded, so only the favourite request finds it down.
 */
package jobs

import android.content.Intent
import android.net.Uri
import com.torrodex.quechuafinder.R
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// The route sheet opened by its link shows the route the backend holds; a signed-in user's
// favourite toggle adds the route to the backend's favourites (PUT) and takes it out (DELETE).
@RunWith(RobolectricTestRunner::class)
class RouteSheetJobTest {

    @After
    fun close() {
        GraphDriver.closeAll()
        // Runs after every test, signed in or not, so the next test starts with a signed-out token
        // store and login state.
        signOut()
    }

    private val context = RuntimeEnvironment.getApplication()

    /**
     * Also returns the port, for tests that query the seed backend directly.
     */
    private fun openHome(): Pair<GraphDriver, Int> {
        val home = GraphDriver()
        home.online()
        val port = home.useSeedBackend()
        return home to port
    }

    /** The route ids the backend holds as the user's favourites. */
    private fun favorites(home: GraphDriver, port: Int): String = home.onWorker {
        // The body comes back as raw text; callers only test whether a route id occurs in it.
        val connection = URL("http://127.0.0.1:$port/api/v1/decathlon/user/me/routes/favorites").openConnection() as HttpURLConnection
        connection.inputStream.bufferedReader().readText()
    }

    @Test
    fun routeLinkOpensTheSheet() {
        val (home, _) = openHome()
        // Delivered to the running activity as a VIEW intent; the route id rides in the reference
        // query parameter and ends up as the sheet's routeId argument.
        home.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("sample-routes://app.example/route?reference=r-semnoz-loop")))
        home.until("sheet of the linked route") { home.laidOutTexts().any { "Semnoz ridge loop" in it } }
        assertEquals("/route/home", home.route)
        assertEquals("r-semnoz-loop", home.nav.currentBackStackEntry?.arguments?.getString("routeId"))
        // Details, elevation profile, reviews stats and the first reviews.
        val texts = home.laidOutTexts()
        assertTrue(texts.contains("8.2 km, 49 m uphill"))
        // The elevation section: gain and loss over the profile.
        assertTrue(texts.toString(), texts.contains("49 m up") && texts.contains("49 m down"))
        assertTrue(texts.contains("4.5 / 5 (2 reviews)"))
        assertTrue(texts.any { "muddy in the forest part" in it })
    }

    @Test
    fun unknownRouteShowsTheError() {
        val (home, _) = openHome()
        home.go("/route/r-nope?from=HOME_TEASER")
        home.until("error shown") { context.getString(R.string.default_generic_error_message_android) in home.laidOutTexts() }
        // Together with the error text, this shows that loading ended rather than still spinning.
        assertFalse(home.showsProgress())
    }

    @Test
    fun favouriteToggleSendsPutThenDelete() {
        // Signed in before the driver is built, so the sheet starts with the Authorized login
        // state.
        signIn()
        val (home, port) = openHome()
        home.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        home.until("sheet loaded") { home.laidOutTexts().any { "Semnoz ridge loop" in it } }

        home.clickOn(context.getString(R.string.s3_route_favorite))
        // until retries the read, because the request reaches the backend some time after the
        // click.
        home.until("favourite stored") { "r-semnoz-loop" in favorites(home, port) }
        home.clickOn(context.getString(R.string.rsheet_route_remove_favorite))
        home.until("favourite removed") { "r-semnoz-loop" !in favorites(home, port) }
        home.until("button back to add") { home.laidOutTexts().contains(context.getString(R.string.s3_route_favorite)) }
    }

    @Test
    fun startOpensTheWayToTheStartPoint() {
        val (home, _) = openHome()
        home.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        home.until("sheet loaded") { home.laidOutTexts().any { "Semnoz ridge loop" in it } }
        home.clickOn(context.getString(R.string.go_to_navigation_button_start))
        home.until("go-to-navigation flow") { home.route == "/gotoNavigation/home" }
        val arguments = home.nav.currentBackStackEntry?.arguments
        assertEquals("r-semnoz-loop", arguments?.getString("routeId"))
        // The start address reaches the go-to-navigation flow as a navigation argument of its own.
        assertEquals("Crêt de Châtillon car park", arguments?.getString("startingLocationAddress"))
    }

    @Test
    fun favouriteFailsWithoutTheBackendAndStaysOff() {
        signIn()
        val (home, _) = openHome()
        home.go("/route/r-semnoz-loop?from=FAVORITES_SCREEN")
        home.until("sheet loaded") { home.laidOutTexts().any { "Semnoz ridge loop" in it } }
        home.seedBackend!!.stop()

        home.clickOn(context.getString(R.string.s3_route_favorite))
        // A fixed wait rather than until: the check is that nothing changes, so there is no state
        // to poll for.
        home.idle(1000)
        assertTrue(home.laidOutTexts().contains(context.getString(R.string.s3_route_favorite)))
        assertTrue(home.laidOutTexts().none { it == context.getString(R.string.rsheet_route_remove_favorite) })
    }
}
