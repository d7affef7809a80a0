/*
 * Opens EarnMorePointsActivity against a local member backend after loading PointsModule into the
 * SDK's Koin. One test checks that the offers and the c-hike challenge are listed and taps the
 * Challenges filter. It waits until the o-review offer is gone, then checks that tapping the
 * challenge starts its details with its id. The other test stops the backend first and waits for
 * the error text.
 */
package com.torrodex.membersdk.membership.earnmorepoints.ui

import android.app.Application
import android.content.Intent
import backend.LocalBackend
import com.torrodex.membersdk.awaitNodes
import com.torrodex.membersdk.awaitText
import com.torrodex.membersdk.click
import com.torrodex.membersdk.clickText
import com.torrodex.membersdk.settle
import com.torrodex.membersdk.textOrNull
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag
import memberapi.MemberApi
import org.junit.After
import org.junit.Before
import di.SdkKoinHolder
import featuremodules.PointsModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File

// Earn more points, opened by intent, lists the offers and challenges of the member backend stand-in; the
// filter narrows the list and a tap opens the details; a failed load shows the illustrated error.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EarnMorePointsActivityTest {
    private val backend = LocalBackend()

    // The SDK's start-up loads its feature modules into its Koin; this screen's is loaded here (again, if already there).
    @Before
    fun loadSdkModule() = SdkKoinHolder.koin().loadModules(listOf(PointsModule.module))

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsFiltersAndOpensAChallenge() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), EarnMorePointsActivity::class.java)
        val activity = Robolectric.buildActivity(EarnMorePointsActivity::class.java, intent).setup().get()

        var nodes = awaitNodes(activity, "earnItem_c-hike")
        // Both offers are listed before any filter is chosen.
        assertTrue(nodes.any { tag(it) == "earnItem_o-review" })
        assertTrue(nodes.any { tag(it) == "earnItem_o-run" })

        clickText(nodes, "Challenges")
        // Waits for a node to disappear, for up to 50 rounds of 100 ms, and re-reads the nodes
        // each round.
        for (attempt in 0 until 50) {
            settle()
            nodes = semanticsNodes(activity.window.decorView)
            if (nodes.none { tag(it) == "earnItem_o-review" }) break
            Thread.sleep(100)
        }
        // Fails here if the offer is still listed after the last round.
        assertTrue(nodes.none { tag(it) == "earnItem_o-review" })

        // Clicks on the nodes read in the last round, after the filter took effect.
        click(nodes, "earnItem_c-hike")
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ChallengeDetailsActivity::class.java.name, started.component!!.className)
        // The challenge id is passed under CHALLENGE_ID, the key the details screen reads.
        assertEquals("c-hike", started.getStringExtra("CHALLENGE_ID"))
    }

    @Test
    fun aFailedLoadShowsTheIllustratedError() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        // The backend is stopped before the screen loads, so nothing answers on the port and the
        // load fails.
        backend.stop()
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), EarnMorePointsActivity::class.java)
        val activity = Robolectric.buildActivity(EarnMorePointsActivity::class.java, intent).setup().get()

        val nodes = awaitText(activity, "The ways to earn points could not be loaded.")
        // Checks for a node whose text is exactly the error message.
        val found = nodes.any { textOrNull(it) == "The ways to earn points could not be loaded." }
        assertTrue(found)
    }
}
