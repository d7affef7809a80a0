/*
 * Sets the default locale to Canada, serves the seed data from the local backend and opens
 * CountryMismatchActivity. It then polls the window's Compose semantics tree until the error
 * message names France, and compares the whole sentence. The expected sentence names Canada, so
 * the test changes the process-wide default locale and puts it back afterwards.
 */
package com.torrodex.membersdk.membership.errors.ui

import android.app.Application
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsNode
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
import org.robolectric.shadows.ShadowLooper
import java.io.File
import java.util.Locale
import com.torrodex.membersdk.semanticsNodes
import com.torrodex.membersdk.tag
import com.torrodex.membersdk.textOf

// The country mismatch screen, opened by intent, names the membership country the member backend stand-in returns.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CountryMismatchActivityTest {
    private val backend = LocalBackend()

    /**
     * Captured when the test instance is built, before the test changes it, so stopBackend can
     * restore it for later tests in the same JVM.
     */
    private val locale = Locale.getDefault()

    @After
    fun stopBackend() {
        backend.stop()
        Locale.setDefault(locale)
    }

    @Test
    fun namesTheMembershipCountryAndTheDeviceCountry() {
        // Set before the activity is created, so the screen is built with Canada as the default
        // locale.
        Locale.setDefault(Locale.CANADA)
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
        val intent = Intent(RuntimeEnvironment.getApplication(), CountryMismatchActivity::class.java)
        val activity = Robolectric.buildActivity(CountryMismatchActivity::class.java, intent).setup().get()

        var nodes = emptyList<SemanticsNode>()
        // Runs up to 50 rounds of idling the main looper and sleeping 100 ms, about five seconds,
        // for the backend's reply to reach the screen. If it never arrives, the assertion below
        // fails on the last tree seen.
        for (attempt in 0 until 50) {
            ShadowLooper.idleMainLooper()
            nodes = semanticsNodes(activity.window.decorView)
            // Checks for "France" in the text as well as the tag, so an earlier text under the
            // same tag does not end the wait.
            if (nodes.any { tag(it) == "membershipErrorMessage" && textOf(nodes, "membershipErrorMessage").contains("France") }) break
            Thread.sleep(100)
        }
        assertEquals(
            "Your membership is registered in France, but this app is set for Canada. Use the app of your membership's country.",
            textOf(nodes, "membershipErrorMessage")
        )
    }

}
