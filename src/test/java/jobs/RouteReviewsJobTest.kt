package jobs

import backend.LocalBackend
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// J8: the route's reviews list shows the reviews the backend holds for the route.
@RunWith(RobolectricTestRunner::class)
class RouteReviewsJobTest {

    @After
    fun close() = GraphDriver.closeAll()

    private val backend = LocalBackend()

    @After
    fun stop() = backend.stop()

    @Test
    fun reviewsOfTheRouteShow() {
        val home = GraphDriver()
        home.useBackend(backend.start(0, File("stubs/backend/seed.json")))
        home.go("/route/r-semnoz-loop/reviews")
        assertEquals("/route/{routeId}/reviews", home.route)
        home.until("reviews loaded") { home.laidOutTexts().any { "muddy in the forest part" in it } }
    }
}
