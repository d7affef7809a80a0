package jobs

import java.net.HttpURLConnection
import java.net.URL
import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Signed out, the favourites tab asks to log in, and its button opens the favourites login;
// signed in, it lists the backend's favourites under the list's own title; a favourite opens its sheet,
// whose toggle removes it (DELETE), and back on the list it is gone.
@RunWith(RobolectricTestRunner::class)
class FavoritesJobTest {

    // closeAll also empties the "app_prefs" DataStore (where the notification ask is marked seen),
    // once the screens that may still write it are closed.
    @After
    fun close() {
        GraphDriver.closeAll()
        signOut()
    }

    @Test
    fun signedOutFavouritesOpenTheLogin() {
        notificationAskAnswered()
        val home = GraphDriver()
        home.go("/favorites/home")
        assertEquals("/favorites/home", home.route)
        home.until("login prompt") { "Favourites" in home.laidOutTexts() && "Log in" in home.laidOutTexts() }
        home.clickOn("Log in")
        home.until("favourites login") { home.route == "/favorites/login" }
    }

    @Test
    fun signedInFavouritesListOpensAndRemoves() {
        notificationAskAnswered()
        signIn()
        val home = GraphDriver()
        home.online()
        val port = home.useSeedBackend()
        home.onWorker {
            val connection = URL("http://127.0.0.1:$port/api/v1/decathlon/user/me/routes/r-semnoz-loop/favorite").openConnection() as HttpURLConnection
            connection.requestMethod = "PUT"
            connection.responseCode
        }
        home.go("/favorites/home")
        home.until("favourites list") { home.laidOutTexts().any { "Semnoz ridge loop" in it } }
        // The tab's label and the list's own title.
        assertEquals(2, home.laidOutTexts().count { it == "Favourites" })

        home.clickOn("Semnoz ridge loop")
        home.until("route sheet") { home.route == "/route/home" }
        home.clickOn(home.string(R.string.rsheet_route_remove_favorite))
        home.until("removed") { home.laidOutTexts().contains(home.string(R.string.s3_route_favorite)) }
        home.nav.popBackStack()
        home.until("list without it") { home.laidOutTexts().none { "Semnoz ridge loop" in it } }
    }
}
