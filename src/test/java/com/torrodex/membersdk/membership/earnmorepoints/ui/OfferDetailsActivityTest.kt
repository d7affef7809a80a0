/*
 * Starts the local backend from the seed file, points MemberApi at the port it returns, then
 * builds OfferDetailsActivity with the offer id "o-run" and checks the title, points and
 * description it draws. awaitNodes holds the test until the description node is in the Compose
 * tree, and textOf then reads each text by its test tag from those same nodes.
 */
package com.torrodex.membersdk.membership.earnmorepoints.ui

import android.app.Application
import android.content.Intent
import backend.LocalBackend
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import com.torrodex.membersdk.awaitNodes
import com.torrodex.membersdk.textOf

// The offer details screen, opened by intent with an offer id, shows the offer the member backend stand-in returns.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferDetailsActivityTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own backend, and
     * stopBackend stops it after the test whether it passed or failed.
     */
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheOfferPassedByItsId() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        // MemberApi.baseUrl is global, so it is set before the activity is built; otherwise the
        // screen's request would not reach this backend.
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), OfferDetailsActivity::class.java)
            .putExtra("OFFER_ID", "o-run")
        val activity = Robolectric.buildActivity(OfferDetailsActivity::class.java, intent).setup().get()

        // Waiting on the description means the loaded offer is on screen. The title is then read
        // under the shared "accountTitle" tag rather than an offer-specific one.
        var nodes = awaitNodes(activity, "offerDescription")
        assertEquals("Run 10 km", textOf(nodes, "accountTitle"))
        assertEquals("+100 points", textOf(nodes, "offerPoints"))
        assertEquals("Record 10 km of running with a connected sport partner this month.", textOf(nodes, "offerDescription"))
    }

}
