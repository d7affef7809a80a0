/*
 * Drives NoMembershipActivity and LocalMembershipActivity against the local backend, served from
 * the seed file or from seedWith edits of its "member_membership" object. Each test opens a screen
 * and taps its state-check button, then reads from Robolectric's shadow which activity was started
 * next, the result code, and whether the screen finished. The cases are: an active programme opens
 * AboutProgramActivity; COUNTRY_MISMATCH opens CountryMismatchActivity; an unmapped code opens
 * ContactSupportActivity with a country extra; an empty membership keeps the screen open with an
 * error node.
 */
package com.torrodex.membersdk.membership.errors.ui

import android.app.Activity
import android.app.Application
import android.content.Intent
import backend.LocalBackend
import com.google.gson.JsonPrimitive
import com.torrodex.membersdk.membership.about.ui.AboutProgramActivity
import com.torrodex.membersdk.awaitNodes
import com.torrodex.membersdk.click
import com.torrodex.membersdk.seedWith
import com.torrodex.membersdk.textOf
import com.torrodex.membersdk.tag
import memberapi.MemberApi
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

// The no-membership and local-membership screens, opened by intent, check the membership's state on demand:
// once the programme is on they open it and finish; otherwise they open the error screen the backend's code names.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MembershipStateScreensTest {
    /**
     * A fresh backend per test instance; stopBackend stops it after each test.
     */
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    /**
     * Starts the backend from seed and points the global MemberApi.baseUrl at the port it returns.
     * It must run before the activity is built so the screen's requests reach this backend.
     */
    private fun serve(seed: File) {
        val port = backend.start(0, seed)
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
    }

    /**
     * Waits for the check button and taps it, then idles the main looper up to 50 times with 100
     * ms sleeps, about five seconds, stopping early once the activity is finishing. A screen that
     * never finishes simply leaves the loop, and the caller's assertions then fail. It returns the
     * same activity for chaining.
     */
    private fun <T : Activity> checkAgain(activity: T): T {
        val nodes = awaitNodes(activity, "membershipStateCheck")
        click(nodes, "membershipStateCheck")
        for (attempt in 0 until 50) {
            ShadowLooper.idleMainLooper()
            if (activity.isFinishing) break
            Thread.sleep(100)
        }
        return activity
    }

    @Test
    fun noMembershipOpensTheProgrammeOnceItIsOn() {
        serve(File("stubs/backend/seed.json"))
        val intent = Intent(RuntimeEnvironment.getApplication(), NoMembershipActivity::class.java)
        val activity = Robolectric.buildActivity(NoMembershipActivity::class.java, intent).setup().get()
        // The title is checked before the tap, so the screen is first seen in its no-membership
        // state.
        assertEquals("No membership yet", textOf(awaitNodes(activity, "membershipErrorTitle"), "membershipErrorTitle"))

        checkAgain(activity)
        assertTrue(activity.isFinishing)
        // RESULT_OK is expected alongside the finish when the check opens the programme.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(AboutProgramActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun localMembershipOpensTheErrorScreenTheCodeNames() {
        // Disables the seed's membership and gives it the COUNTRY_MISMATCH code, so the check
        // reads a disabled membership naming that screen.
        serve(seedWith {
            val membership = it.getAsJsonObject("member_membership")
            membership.add("status", JsonPrimitive("DISABLED"))
            membership.add("error_code", JsonPrimitive("COUNTRY_MISMATCH"))
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), LocalMembershipActivity::class.java)
        val activity = Robolectric.buildActivity(LocalMembershipActivity::class.java, intent).setup().get()
        assertEquals("A local programme", textOf(awaitNodes(activity, "membershipErrorTitle"), "membershipErrorTitle"))

        checkAgain(activity)
        assertTrue(activity.isFinishing)
        assertEquals(CountryMismatchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun anUnknownErrorCodeOpensContactSupportWithTheCountry() {
        serve(seedWith {
            val membership = it.getAsJsonObject("member_membership")
            membership.add("status", JsonPrimitive("DISABLED"))
            // A code with no screen of its own; the expected fallback is ContactSupportActivity.
            membership.add("error_code", JsonPrimitive("SOMETHING_ELSE"))
        })
        val intent = Intent(RuntimeEnvironment.getApplication(), NoMembershipActivity::class.java)
        val activity = Robolectric.buildActivity(NoMembershipActivity::class.java, intent).setup().get()

        checkAgain(activity)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContactSupportActivity::class.java.name, started.component!!.className)
        // Only the extra's presence is checked. Without it, ContactSupportActivity throws at
        // creation, as MembershipErrorScreensTest shows.
        assertTrue(started.hasExtra("COUNTRY_SUPPORT"))
    }

    @Test
    fun aFailedCheckKeepsTheScreenAndSaysSo() {
        // Replaces the membership with an empty object, which makes the check fail. The screen
        // should show its error node instead of starting another activity.
        serve(seedWith { it.add("member_membership", com.google.gson.JsonObject()) })
        val intent = Intent(RuntimeEnvironment.getApplication(), NoMembershipActivity::class.java)
        val activity = Robolectric.buildActivity(NoMembershipActivity::class.java, intent).setup().get()

        // checkAgain is not used here because it waits for a finish that must not come; awaitNodes
        // waits for the error node instead.
        click(awaitNodes(activity, "membershipStateCheck"), "membershipStateCheck")
        val nodes = awaitNodes(activity, "membershipStateError")
        assertTrue(nodes.any { tag(it) == "membershipStateError" })
        assertFalse(activity.isFinishing)
    }
}
