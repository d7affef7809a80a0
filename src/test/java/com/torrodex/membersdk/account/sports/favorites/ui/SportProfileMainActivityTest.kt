/*
 * Drives the sport profile list against a LocalBackend seeded from stubs/backend/seed.json. The
 * search screen itself is not run. The test takes the intent the add button starts and answers it
 * with receiveResult carrying SPORT_ID and SPORT_NAME, and the list screen then sends the sport to
 * the backend. The first test checks the list and the stored sports, then that a row tap starts
 * the details screen. The second sends an empty name, which the backend refuses, and checks that
 * the error and the existing row both stay.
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
import com.torrodex.membersdk.semanticsNodes
import memberapi.MemberApi
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import java.io.File
import com.torrodex.membersdk.waitFor

// The sport profile, opened by intent, lists the member's sports and adds the one the search answers with.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportProfileMainActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsTheMembersSportsAndAddsTheSearchedOne() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), SportProfileMainActivity::class.java)
        val activity = Robolectric.buildActivity(SportProfileMainActivity::class.java, intent).setup().get()
        // Rows are tagged "profileSport" plus their index, and row 0 is the seeded hiking sport.
        waitFor { node(activity, "profileSport0") != null }
        assertEquals("My sports", text(node(activity, "accountTitle")!!))
        assertEquals("Hiking", text(node(activity, "profileSport0")!!))

        node(activity, "sportProfileAdd")!!.config[SemanticsActions.OnClick].action!!.invoke()
        // nextStartedActivityForResult returns the started intent, so the answer below can be
        // matched to that request.
        val search = shadowOf(activity).nextStartedActivityForResult
        assertEquals(SportProfileSearchActivity::class.java.name, search.intent.component!!.className)
        // Delivers the answer as if the search had returned "Trail running" with id "s-trail".
        shadowOf(activity).receiveResult(
            search.intent,
            Activity.RESULT_OK,
            Intent().putExtra("SPORT_ID", "s-trail").putExtra("SPORT_NAME", "Trail running")
        )
        // Row 1 appears only after the add has reached the backend and the list has been shown
        // again.
        waitFor { node(activity, "profileSport1") != null }

        assertEquals("Trail running", text(node(activity, "profileSport1")!!))
        val stored = JSONObject(MemberApi.call("GET", "/user/me/sports")).getJSONArray("sports")
        // Two sports are stored: the seeded one, then "s-trail" appended at index 1.
        assertEquals(2, stored.length())
        assertEquals("s-trail", stored.getJSONObject(1).getString("id"))

        // Tapping the seeded row must open the details screen with its id.
        node(activity, "profileSport0")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val details = shadowOf(activity).nextStartedActivityForResult.intent
        assertEquals(SportProfileDetailsActivity::class.java.name, details.component!!.className)
        assertTrue(details.getStringExtra("SPORT_ID") == "s-hiking")
    }

    @Test
    fun aRefusedAddShowsTheError() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), SportProfileMainActivity::class.java)
        val activity = Robolectric.buildActivity(SportProfileMainActivity::class.java, intent).setup().get()
        waitFor { node(activity, "profileSport0") != null }

        node(activity, "sportProfileAdd")!!.config[SemanticsActions.OnClick].action!!.invoke()
        val search = shadowOf(activity).nextStartedActivityForResult
        // The backend refuses a sport without a name (400).
        shadowOf(activity).receiveResult(
            search.intent,
            Activity.RESULT_OK,
            Intent().putExtra("SPORT_ID", "s-trail").putExtra("SPORT_NAME", "")
        )
        // The error node appears once the refused call has returned.
        waitFor { node(activity, "sportProfileError") != null }
        // The error stays once the list is shown again.
        repeat(10) { ShadowLooper.idleMainLooper(); Thread.sleep(100) }
        // The error is read after the extra looper rounds, so it must still be showing.
        assertNotNull(node(activity, "sportProfileError"))
        // Nothing was added, and the seeded sport is still the first row.
        assertEquals("Hiking", text(node(activity, "profileSport0")!!))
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
