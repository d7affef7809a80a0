package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The bottom bar shows on the tabs' homes; a tab opens its home, and explore clicked again
// while shown opens the place search.
@RunWith(RobolectricTestRunner::class)
class TabBarJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun tabsOpenTheirHomesAndExploreAgainOpensSearch() {
        notificationAskAnswered()
        val home = GraphDriver()
        home.go("/explore/home")
        val explore = home.string(R.string.explore_tabbar_title)
        home.until("bottom bar") { home.tabLabels().size == 4 }
        assertEquals(
            listOf(explore, home.string(R.string.favorites_tabbar_title), home.string(R.string.contribute_tabbar_title), home.string(R.string.profile_tabbar_title)),
            home.tabLabels(),
        )

        home.clickTab(home.string(R.string.profile_tabbar_title))
        home.until("profile home") { home.route == "/profile/home" }
        home.clickTab(home.string(R.string.favorites_tabbar_title))
        home.until("favourites home") { home.route == "/favorites/home" }
        home.clickTab(home.string(R.string.contribute_tabbar_title))
        home.until("create home") { home.route == "/create/home" }
        // Explore is still on the back stack: the stack goes back to it.
        home.clickTab(explore)
        home.until("explore home") { home.route == "/explore/home" }
        assertTrue(home.nav.currentBackStack.value.none { it.destination.route == "/create/home" })

        home.clickTab(explore)
        home.until("place search") { home.route == "/explore/search?from={from}" }
        assertEquals("tab bar", home.nav.currentBackStackEntry!!.arguments!!.getString("from"))
        // The bar shows only on the tabs' homes.
        home.until("bar hidden") { home.tabLabels().isEmpty() }
    }
}
