package jobs

import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J10: signed out, the favourites tab asks to log in, and its button opens the favourites login;
// signed in, it lists the backend's favourites under the list's own title.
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
    fun signedInFavouritesListUnderItsTitle() {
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
    }
}
