/*
 * Opens the sport search against a seeded LocalBackend and types "run" through the field's SetText
 * action. It then polls until two results show. Tapping the second result must finish the screen
 * with RESULT_OK and the sport's id under SPORT_ID, the key the sport profile list reads from its
 * result.
 */
package com.torrodex.membersdk.account.sports.favorites.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.LocalBackend
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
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
import com.torrodex.membersdk.semanticsNodes

// The sport search, opened by intent, searches the member backend stand-in and returns the tapped sport.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportProfileSearchActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun returnsTheSportTappedAmongTheSearchResults() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), SportProfileSearchActivity::class.java)
        val activity = Robolectric.buildActivity(SportProfileSearchActivity::class.java, intent).setup().get()
        // Drains the main looper so the field exists before its action is invoked.
        ShadowLooper.idleMainLooper()
        // The query goes in through the semantics SetText action, which takes an AnnotatedString.
        node(activity, "sportSearchField")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("run"))

        var results = emptyList<String>()
        // Up to 50 polls, 100 ms apart, since results arrive asynchronously. results keeps the
        // last read, so a timeout fails the assertion showing what was displayed.
        for (attempt in 0 until 50) {
            ShadowLooper.idleMainLooper()
            results = listOfNotNull(node(activity, "sportResult0"), node(activity, "sportResult1"))
                .map { it.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { t -> t.text } }
            if (results.size == 2) break
            Thread.sleep(100)
        }
        // The expected order is "Trail running" first, then "Running".
        assertEquals(listOf("Trail running", "Running"), results)
        // Result 1 is "Running", whose id should come back as "s-running".
        node(activity, "sportResult1")!!.config[SemanticsActions.OnClick].action!!.invoke()

        // Checked with no looper idling after the tap, so the pick finishes the screen
        // synchronously.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("s-running", shadowOf(activity).resultIntent.getStringExtra("SPORT_ID"))
    }

    private fun node(activity: Activity, tag: String): SemanticsNode? =
        semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }

}
