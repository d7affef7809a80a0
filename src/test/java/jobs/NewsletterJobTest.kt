package jobs

import com.torrodex.quechuafinder.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** J22: the newsletter opt-in sheet shows its offer and closes on done. */
@RunWith(RobolectricTestRunner::class)
class NewsletterJobTest {

    private val home = GraphDriver()
    private val context = RuntimeEnvironment.getApplication()

    @After
    fun close() = GraphDriver.closeAll()

    @Test
    fun newsletterSheetClosesOnDone() {
        home.go("/profile/newsletter")
        assertEquals("/profile/newsletter", home.route)
        home.click(context.getString(R.string.consent_newsletter_done_button))
        assertNotEquals("/profile/newsletter", home.route)
    }
}
