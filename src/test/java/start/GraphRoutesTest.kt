package start

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import jobs.GraphDriver
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** From the start, every route of HomeActivity's graph opens its destination. */
@RunWith(RobolectricTestRunner::class)
class GraphRoutesTest {

    @After
    fun close() = GraphDriver.closeAll()

    private fun destinations(graph: NavGraph): List<NavDestination> =
        graph.flatMap { if (it is NavGraph) destinations(it) else listOf(it) }

    @Test
    fun everyRouteOpensItsDestination() {
        val driver = GraphDriver()
        val reached = mutableSetOf<String?>()
        driver.nav.addOnDestinationChangedListener { _, destination, _ -> reached += destination.route }
        val routes = destinations(driver.nav.graph).mapNotNull { it.route }
        assertTrue(routes.size > 1)
        for (route in routes) {
            // Arguments get a plain value: "1" is a valid id, number and name for every route.
            driver.go(route.replace(Regex("\\{[^}]+\\}"), "1"))
        }
        assertEquals(emptyList<String>(), routes.filter { it !in reached })
    }
}
