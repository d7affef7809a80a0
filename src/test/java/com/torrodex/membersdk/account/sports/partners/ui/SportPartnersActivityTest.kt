/*
 * Drives the partners list and the partner details screens against a local member backend seeded
 * from a file. It finds their Compose semantics nodes by test tag and clicks them through their
 * OnClick actions. Each test calls start() first, so MemberApi targets that backend before any
 * activity is built. Results pass between screens through Robolectric's receiveResult: the list
 * reloads after a RESULT_OK from the details, and the details react to the result of the
 * connection screen. Changes to the data are checked back through MemberApi.call against the same
 * backend.
 */
package com.torrodex.membersdk.account.sports.partners.ui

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import partnermodel.Partner
import java.io.File
import com.torrodex.membersdk.waitFor

// The sport partners list opens a partner's details, which disconnect it at the member backend
// (after a confirmation) or open its connection, and the list reloads from their result.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SportPartnersActivityTest {
    private val backend = LocalBackend()

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun listsThePartnersAndOpensTheirDetails() {
        start()
        val activity = Robolectric.buildActivity(SportPartnersActivity::class.java, intent(SportPartnersActivity::class.java)).setup().get()
        // partner2 is the third row, so waiting on it means rows 0 and 1 are already shown.
        waitFor { node(activity, "partner2") != null }
        assertEquals("Strava", text(node(activity, "partnerName0")!!))
        assertEquals("Connected", text(node(activity, "partnerState0")!!))
        assertEquals("Garmin", text(node(activity, "partnerName1")!!))
        assertEquals("Not connected", text(node(activity, "partnerState1")!!))

        // Row 1 is Garmin. The tap starts the details for a result and passes the partner under
        // the PARTNER key.
        click(node(activity, "partner1")!!)
        val details = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PartnerDetailsActivity::class.java.name, details.intent.component!!.className)
        @Suppress("DEPRECATION")
        assertEquals(Partner("p-garmin", "garmin", false), details.intent.getParcelableExtra<Partner>("PARTNER"))

        // A partner connected elsewhere shows once the details report a change.
        MemberApi.call("GET", "/sports/partners/p-garmin/connected")
        // The result carries no data, so the new state comes from the backend on reload and not
        // from the result.
        shadowOf(activity).receiveResult(details.intent, Activity.RESULT_OK, null)
        waitFor { text(node(activity, "partnerState1")!!) == "Connected" }
        assertEquals("Connected", text(node(activity, "partnerState1")!!))
    }

    @Test
    fun disconnectsAConnectedPartnerAfterConfirmation() {
        start()
        val activity = Robolectric.buildActivity(
            PartnerDetailsActivity::class.java,
            intent(PartnerDetailsActivity::class.java).putExtra("PARTNER", Partner("p-strava", "strava", true))
        ).setup().get()
        // Runs the main looper's pending tasks so the screen has drawn before its nodes are read.
        ShadowLooper.idleMainLooper()
        assertEquals("Strava", text(node(activity, "connectedAppsDetailsPartnerName")!!))
        // A connected partner gets the disconnect action but no connect action.
        assertNull(node(activity, "connectedAppsDetailsConnectCta"))

        click(node(activity, "connectedAppsDetailsDisconnectCta")!!)
        ShadowLooper.idleMainLooper()
        assertEquals("Disconnect Strava?", text(node(activity, "connectedAppsDetailsDisconnectModalTitle")!!))
        // Confirming sends the disconnect; the connect action appearing shows that it finished.
        click(node(activity, "connectedAppsDetailsDisconnectModalValidateCta")!!)
        waitFor { node(activity, "connectedAppsDetailsConnectCta") != null }

        assertNotNull(node(activity, "connectedAppsDetailsConnectCta"))
        assertNull(node(activity, "connectedAppsDetailsDisconnectModalTitle"))
        // RESULT_OK is what makes the list reload, as in the first test.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // Reads the first stored partner back from the backend; it must now be stored as not
        // connected.
        val stored = JSONObject(MemberApi.call("GET", "/user/me/partners")).getJSONArray("partners").getJSONObject(0)
        assertFalse(stored.getBoolean("connected"))
    }

    @Test
    fun connectingOpensThePartnersSignInAndShowsItsOutcome() {
        start()
        val activity = Robolectric.buildActivity(
            PartnerDetailsActivity::class.java,
            intent(PartnerDetailsActivity::class.java).putExtra("PARTNER", Partner("p-garmin", "garmin", false))
        ).setup().get()
        ShadowLooper.idleMainLooper()
        click(node(activity, "connectedAppsDetailsConnectCta")!!)
        val connection = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PartnerConnectionActivity::class.java.name, connection.intent.component!!.className)
        // The connection screen receives the partner id under PARTNER_ID.
        assertEquals("p-garmin", connection.intent.getStringExtra("PARTNER_ID"))

        // A failed sign-in keeps the connect action and shows why.
        shadowOf(activity).receiveResult(connection.intent, Activity.RESULT_CANCELED, Intent().putExtra("ERROR", "access_denied"))
        ShadowLooper.idleMainLooper()
        assertNotNull(node(activity, "connectedAppsDetailsConnectCta"))
        // The message is found by comparing the joined text of every node, not by tag.
        assertNotNull(semanticsNodes(activity.window.decorView).firstOrNull {
            it.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { t -> t.text } == "Garmin could not be connected. Try again later."
        })

        // Trying again, the partner's sign-in now succeeds.
        click(node(activity, "connectedAppsDetailsConnectCta")!!)
        // Each tap starts a new connection screen; a RESULT_OK with no data counts as a success.
        val retry = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(retry.intent, Activity.RESULT_OK, null)
        ShadowLooper.idleMainLooper()
        assertNotNull(node(activity, "connectedAppsDetailsDisconnectCta"))
        // The details report the change, so the list would reload.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    private fun start() {
        val port = backend.start(0, File("stubs/backend/seed.json"))
        MemberApi.baseUrl = "http://127.0.0.1:$port/api/v1/member"
    }

    private fun intent(screen: Class<out Activity>) = Intent(RuntimeEnvironment.getApplication(), screen)

    /**
     * Invokes the node's click action directly, without touch input; fails with a
     * NullPointerException when the node has no action.
     */
    private fun click(node: SemanticsNode) {
        node.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * Joins every text part of the node; throws when the node has no Text.
     */
    private fun text(node: SemanticsNode): String =
        node.config.getOrNull(SemanticsProperties.Text)!!.joinToString("") { it.text }

    /**
     * Returns the first node with the tag anywhere under the window, or null, so that absence can
     * be asserted.
     */
    private fun node(activity: Activity, tag: String): SemanticsNode? =
        semanticsNodes(activity.window.decorView).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == tag }
}
