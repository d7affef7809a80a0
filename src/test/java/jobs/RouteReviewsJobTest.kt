package jobs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// The route's reviews list shows the reviews the backend holds for the route.
@RunWith(RobolectricTestRunner::class)
class RouteReviewsJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun reviewsOfTheRouteShow() {
        val home = GraphDriver()
        home.useSeedBackend()
        home.go("/route/r-semnoz-loop/reviews")
        assertEquals("/route/{routeId}/reviews", home.route)
        home.until("reviews loaded") { home.laidOutTexts().any { "muddy in the forest part" in it } }
    }
}
