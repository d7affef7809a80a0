package jobs

import androidx.datastore.preferences.core.edit
import app.prefs3.dataStore
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// J10: signed out, the favourites tab asks to log in, and its button opens the favourites login.
@RunWith(RobolectricTestRunner::class)
class FavoritesJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @After
    fun resetPrefs() {
        // The "app_prefs" DataStore (where the notification ask is marked seen) is one instance
        // per process: leave it empty for the next test.
        runBlocking { RuntimeEnvironment.getApplication().dataStore.edit { it.clear() } }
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
}
