/*
 * Opens the sport profile details with SPORT_ID "s-hiking" against a seeded LocalBackend. It reads
 * the title and level, removes the sport, and checks that the backend no longer has it. The local
 * helpers poll the main looper and read the Compose semantics tree, and node matches on the
 * TestTag property directly.
 */
package com.torrodex.membersdk.account.sports.favorites.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.LocalBackend
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import com.torrodex.membersdk.semanticsNodes

// The sport profile details, opened by intent with a sport id, shows the member's sport and removes it.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportProfileDetailsActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun showsTheMembersSportAndRemovesIt() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), SportProfileDetailsActivity::class.java)
            .putExtra("SPORT_ID", "s-hiking")
        val activity = Robolectric.buildActivity(SportProfileDetailsActivity::class.java, intent).setup().get()
        // The remove button appears once the sport has loaded, so it marks the end of the load.
        waitFor(activity) { node(activity, "sportRemove") != null }
        assertEquals("Hiking", text(node(activity, "accountTitle")!!))
        // The level text carries its "Level:" label as well as the value.
        assertEquals("Level: Regular", text(node(activity, "sportLevel")!!))

        // The removal runs against the backend asynchronously, so the test then polls until the
        // activity finishes.
        node(activity, "sportRemove")!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitFor(activity) { activity.isFinishing }

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // A sport that no longer exists makes MemberApi.call throw. Its message names the status,
        // the method and the path.
        val after = runCatching { MemberApi.call("GET", "/user/me/sports/s-hiking") }.exceptionOrNull()
        assertEquals("member backend answered 404 for GET /user/me/sports/s-hiking", after?.message)
    }

    /**
     * Runs up to 50 rounds of draining the main looper and sleeping 100 ms, about 5 s in all. It
     * returns without error when time runs out, so the next assertion is what fails.
     */
    private fun waitFor(activity: Activity, done: () -> Boolean) {
        for (attempt in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(100)
        }
    }

    /**
     * Joins the Text pieces of the node; the !! throws when the node has no Text.
     */
    private fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

    /**
     * Returns the first node whose TestTag equals tag, or null when none does.
     */
    private fun node(activity: Activity, tag: String): SemanticsNode? =
        semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

}
