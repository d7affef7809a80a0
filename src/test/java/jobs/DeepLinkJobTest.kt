package jobs

import android.content.Intent
import android.net.Uri
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Links of intents that reach the running HomeActivity open their destinations. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkJobTest {

    private val home = GraphDriver()

    @After
    fun close() = GraphDriver.closeAll()

    private fun open(link: String) {
        home.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        home.idle(1500)
    }

    private fun onStack(route: String) = home.nav.currentBackStack.value.any { it.destination.route == route }

    @Test
    fun linksOpenTheirDestinations() {
        open("trailapp://app/profile")
        assertTrue(onStack("/profile/home"))
        // The profile tab asks for the push permission first: its sheet opens over it.
        assertEquals("/notification/{source}", home.route)
        open("exampleapp://app/favorites")
        assertTrue(onStack("/favorites/home"))
        open("sampleapp://app.example/creations")
        assertTrue(onStack("/create/home"))
        // The route sheet's second link form: its host, not its path, names it.
        open("trailsearch://open.example?reference=r2")
        assertEquals("r2", home.nav.getBackStackEntry("/route/{routeId}?from={from}").arguments!!.getString("routeId"))
        open("trailapp://app/reviewscreen?reference=r7&startTime=1000")
        assertEquals("/norleRa/home", home.route)
    }

    /** A link to the tab shown opens no second copy of it (Back would show the same tab again). */
    @Test
    fun linkToTheShownTabIsSkipped() {
        notificationAskAnswered()
        open("exampleapp://app/favorites")
        open("exampleapp://app/favorites")
        assertEquals(1, home.nav.currentBackStack.value.count { it.destination.route == "/favorites/home" })
    }
}
