package jobs

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The browser destination opens its page in a browser tab and leaves when the user is back. */
@RunWith(RobolectricTestRunner::class)
class BrowserTabJobTest {

    private val home = GraphDriver()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun pageOpensInATabAndTheDestinationLeavesOnReturn() {
        home.go("browser?url=https%3A%2F%2Fexample.org%2Fterms&COLOR_ARGUMENT=-16777216")
        val started = shadowOf(home.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://example.org/terms", started.dataString)
        // The tab covers the activity (Robolectric does not pause it by itself): the destination stays.
        home.controller.pause()
        home.idle(2000)
        assertEquals("browser?url={url}&COLOR_ARGUMENT={color}", home.route)
        // Back from the tab: the activity resumes and the destination is left.
        home.controller.resume()
        home.waitFor { home.route.takeIf { it != "browser?url={url}&COLOR_ARGUMENT={color}" } }
        assertNotEquals("browser?url={url}&COLOR_ARGUMENT={color}", home.route)
    }
}
